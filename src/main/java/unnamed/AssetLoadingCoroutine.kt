/*
 * Runs one of two suspend jobs, chosen by a type tag that only the public constructors set. Type 0
 * walks a list of items, feeding a running value through each item whose check passes and
 * recording a result for it. Type 1 reads "custom_assets" from the config and copies entries into
 * two maps on the holder. Any failure is reported to the resource opened by cy3.a, then rethrown
 * as a wrapped error.
 */
package unnamed

import ads_mobile_sdk.ad0
import ads_mobile_sdk.b11
import ads_mobile_sdk.cy3
import ads_mobile_sdk.h32
import ads_mobile_sdk.j31
import ads_mobile_sdk.s21
import ads_mobile_sdk.v32
import ads_mobile_sdk.w01
import ads_mobile_sdk.w11
import ads_mobile_sdk.zc0
import java.util.concurrent.CancellationException

/**
 * The three fields change meaning with type: for 0, source is the item list and target the output
 * list; for 1, input is the config, source the asset source and target the holder.
 */
class AssetLoadingCoroutine private constructor(
    private val type: Int,
    private val input: Any?,
    private val source: Any?,
    private val target: Any?,
) {
    constructor(holder: h32, config: v32, assetSource: AssetSource) : this(1, config, assetSource, holder)

    constructor(items: List<AssetLoadingItem>, applied: ArrayList<Any?>) : this(0, null, items, applied)

    /**
     * x is used only by type 0; any other type ignores it and returns Unit.
     */
    suspend operator fun invoke(x: Any?): Any? {
        return when (type) {
            0 -> runPreferenceChecks(x)
            else -> loadCustomAssets()
        }
    }

    /**
     * Example: items A (check passes) and B (check fails) add one result for A and return A's
     * action output. An empty list returns initial unchanged.
     */
    private suspend fun runPreferenceChecks(initial: Any?) : Any? {
        val entries = source as List<AssetLoadingItem>
        val out = target as ArrayList<Any?>

        var previous = initial
        for (entry in entries) {
            if (entry.check(previous)) {
                out.add(AssetLoadingResult(entry, null, 0))
                // Each passing item sees the previous item's output, so the order of entries
                // changes the result.
                previous = entry.action(PreferenceSnapshot(entry.lazyPrefs.value, entry.key), previous)
            }
        }

        return previous
    }

    private suspend fun loadCustomAssets() {
        val holder = target as h32
        val config = input as v32
        val assetSource = source as AssetSource
        cy3.a(s21.CUI_NAME_LOAD_NATIVE_CUSTOM_ASSETS, emptyList(), true).use { span ->
            try {
                val assets = config.d.a(assetSource, "custom_assets") as List<*>
                for (asset in assets) {
                    if (asset is ad0) {
                        // Later entries with the same key overwrite earlier ones; elements of
                        // other types are skipped.
                        holder.d[asset.a] = asset.b
                        continue
                    }
                    if (asset is zc0) {
                        holder.i[asset.a] = asset.b
                    }
                }
            } catch (e: Throwable) {
                // span.b sees every throwable before any rethrow.
                span.b(e)
                // Rethrown unchanged, skipping span.a and the wrapping below.
                if (e is PassThroughException) {
                    throw e
                }
                if (e !is LoadTimeoutException && e !is CancellationException) {
                    span.a(e)
                }
                // Timeouts become j31, cancellations w01, w11 passes as is, anything else becomes
                // b11.
                throw when (e) {
                    is LoadTimeoutException -> j31(e)
                    is CancellationException -> w01(e)
                    is w11 -> e
                    else -> b11(e)
                }
            }
        }
    }
}
