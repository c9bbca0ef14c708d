/*
 * Each load reads the server setting anew and builds the request URL on the caller's thread. A
 * pooled thread then fetches it and sorts the result into three outcomes: null means the server
 * could not be reached, an empty string means no fill, and any other text is parsed as JSON.
 * Exactly one of onAd or onFail is then posted to the main looper.
 */
package tv.melsadex.sdk.loader

import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject
import tv.melsadex.sdk.AdRequestSettings
import tv.melsadex.sdk.MelsadexSDK
import tv.melsadex.sdk.utils.logger.MelsadexLog

/**
 * Asks the ad server (its address is the setting [MelsadexSDK.adServerUrl]) for one ad of a
 * placement, off the main thread, and hands the answer back on the main thread: the ad's JSON,
 * or the reason there is none ([AdLoaderError]).
 */
internal object AdLoader {
    private const val TAG = "AdLoader"
    /**
     * Used separately for connecting and for reading, so a slow server can hold a request for
     * about twice this long.
     */
    private const val TIMEOUT_MS = 10_000

    /**
     * A cached pool gives each concurrent load its own thread, so one slow request does not delay
     * the others.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun load(
        type: String,
        placementId: Int,
        settings: AdRequestSettings,
        onAd: (JSONObject) -> Unit,
        onFail: (String) -> Unit
    ) {
        val server = MelsadexSDK.adServerUrl
        if (server.isNullOrEmpty()) {
            MelsadexLog.w(TAG, "No ad server set; placement $placementId gets no ad")
            // Posted rather than called directly, so the callback always runs on the main thread
            // after load has returned, just as it does on the network path.
            mainHandler.post { onFail(AdLoaderError.NOT_FILLED) }
            return
        }
        // For example, type "banner" and placement 7 on a server ".../api" give
        // ".../api/ad?type=banner&pid=7". A validation=1 parameter is added when either validation
        // flag is set.
        val url = Uri.parse(server).buildUpon()
            .appendPath("ad")
            .appendQueryParameter("type", type)
            .appendQueryParameter("pid", placementId.toString())
            .apply { settings.pageSlotUrl?.let { appendQueryParameter("pageUrl", it) } }
            .apply { if (settings.validationMode || MelsadexSDK.testMode) appendQueryParameter("validation", "1") }
            .build()
            .toString()
        executor.execute {
            val result = fetch(url)
            mainHandler.post {
                when {
                    result == null -> onFail(AdLoaderError.NETWORK_ERROR)
                    // The empty string from fetch covers HTTP 204, every non-2xx code and a blank
                    // body.
                    result.isEmpty() -> onFail(AdLoaderError.NOT_FILLED)
                    else -> try {
                        // A body that is not a JSON object makes JSONObject throw, and that case
                        // is reported below as no fill.
                        onAd(JSONObject(result))
                    } catch (e: Exception) {
                        MelsadexLog.e(TAG, "Unreadable ad answer", e)
                        onFail(AdLoaderError.NOT_FILLED)
                    }
                }
            }
        }
    }

    /** The answer's body, "" for no fill (204 or empty), or null when the server can't be reached. */
    private fun fetch(url: String): String? {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            val code = connection.responseCode
            // A 500 or 404 is treated as no fill rather than as a network error.
            if (code == HttpURLConnection.HTTP_NO_CONTENT || code !in 200..299) {
                ""
            } else {
                // Trimming makes a whitespace-only body count as empty.
                connection.inputStream.bufferedReader().use { it.readText() }.trim()
            }
        } catch (e: Exception) {
            MelsadexLog.w(TAG, "Ad request failed: ${e.message}")
            null
        } finally {
            connection?.disconnect()
        }
    }
}
