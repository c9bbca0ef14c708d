package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.MasterItem
import com.gi.elmundo.main.fragments.rating.masters.RatingsMastersFragment
import com.gi.elmundo.main.utils.LiveFeed
import com.gi.elmundo.main.utils.LiveFeedItem
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.StringTokenizer
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared implementation of many small callbacks; [kind] selects the behaviour and
 * [target] is the object the callback works on.
 */
class DelegatingHolder(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : RequestCallback, ConnectionsInterface, Callback<Any?>, ResultCallback12, BannerEventListener, Worker2 {

    /**
     * Mode 0 opens the preferences as private to the app.
     */
    constructor(context: Context) : this(6, context.getSharedPreferences("io.piano.android.composer", 0))

    private fun noOp() {}

    fun defaultValue(): Any? {
        return emptyList<Any?>()
    }

    fun onPermissionGranted(permission: String?) {
        // TextUtils.equals accepts a null permission; only the phone-state permission is acted on.
        if (TextUtils.equals(permission, "android.permission.READ_PHONE_STATE")) {
            (target as PermissionRequester).presenter.onPhoneStatePermissionGranted()
        }
    }

    override fun onCancel() {
        when (kind) {
            // Kind 0 ignores load failures. The other kinds hide the thumbnail and the video icon.
            0 -> {}
            else -> {
                val holder = target as ArticleViewHolder
                holder.thumbnail?.visibility = 8
                holder.videoIcon?.visibility = 8
            }
        }
    }

    // Tops the current list up to the target size with items taken from the incoming list.
    fun merge(current: Any?, incoming: Any?): Any? {
        // Example: with 3 current items, a target of 5 and 4 incoming items, the result is the
        // current 3 plus the first 2 incoming. If the current list already reaches the target, it
        // is returned as is. A shorter incoming list is taken whole.
        val incomingItems = incoming as List<Any?>
        val currentItems = current as List<Any?>
        val limit = (target as Number).toInt()
        if (limit > currentItems.size) {
            return currentItems + incomingItems.take(limit - currentItems.size)
        }
        return currentItems
    }

    override fun onError(str: String?) {
        val view = (this.target as ElectionsWidgetFragment).liveFeedView
        if (view != null) {
            view.visibility = 8
        }
    }

    override fun onFailure(call: Call<Any?>, e: Throwable) {
        val fragment = this.target as RatingsMastersFragment
        fragment.mProgressView?.visibility = 8
        fragment.mErrorView?.visibility = 0
        fragment.refreshContainer?.isRefreshing = false
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val fragment = this.target as RatingsMastersFragment
        fragment.mProgressView?.visibility = 8
        if (response.isSuccessful) {
            // The masters screen builds its rows (specialty and category headers, the premium or
            // footer row, the adapter) and then its category filter from the body.
            fragment.generateItemsList(response.body() as List<MasterItem>?)
            fragment.configSpinnerFilters()
        } else {
            // An unsuccessful HTTP response is handled exactly like a failed call.
            onFailure(call, Throwable())
        }
        // The refresh indicator is stopped on every path.
        fragment.refreshContainer?.isRefreshing = false
    }

    override fun onSuccess(str: String?) {
        val kind = this.kind
        val target = this.target
        when (kind) {
            else -> {
                if (!TextUtils.isEmpty(str)) {
                    var feed: LiveFeed? = null
                    try {
                        val json = JSONObject(str)
                        val liveFeed = LiveFeed(ArrayList())
                        // A missing "items" array throws, which leaves feed null and the view
                        // unchanged. Missing entry fields become empty strings.
                        val jsonArray = json.getJSONArray("items")
                        val length = jsonArray.length()
                        for (i in 0 until length) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val entry = LiveFeedItem(
                                jsonObject.optString("title"), jsonObject.optString("category"),
                                jsonObject.optString("url")
                            )
                            liveFeed.itemLiveList?.add(entry)
                        }
                        feed = liveFeed
                    } catch (e: JSONException) {
                        // An unparsable feed is ignored.
                    }
                    val fragment = target as ElectionsWidgetFragment
                    val view = fragment.liveFeedView
                    if (view != null && feed != null) {
                        view.visibility = 0
                        fragment.liveFeedView!!.findViewById<RecyclerView>(R.id.recyclerContainerLiveFeed).adapter =
                            MultiTypeAdapter2(1, feed, fragment)
                    }
                }
                return
            }
        }
    }

    override fun onAdFailed(errorCode: Int) {
        (target as StickyBannerController).bottomBannerLoaded = false
    }

    override fun onAdLoaded() {
        val controller = target as StickyBannerController
        controller.bottomBannerLoaded = true
        // All of this runs only when a close view exists.
        if (controller.closeButton as View? != null) {
            val banner = (controller.bannerLayout as ViewGroup).findViewById<UEBannerView>(R.id.bannerview)
            // When the banner size reports a width of 1, the close view, the overlay and the container
            // are hidden, and no close timer is set.
            if (banner != null && banner.adViewSize != null && banner.adViewSize.width == 1) {
                (controller.closeButton as View).visibility = 8
                (controller.labelText as View).visibility = 8
                (controller.bannerLayout as ViewGroup).visibility = 8
                return
            }
            (controller.labelText as View).visibility = 0
            (controller.closeButton as View).postDelayed(DispatchTask3(15, this), 5000L)
            (controller.closeButton as View).setOnClickListener { controller.hideBanner() }
        }
    }

    fun onToggle(enabled: Boolean) {
        (target as ListEntry).enabled = enabled
    }

    override fun execute() {
        val job = target as UploadStream
        // A job in state 8 opens no connection.
        if (job.state.get() == 8) {
            return
        }
        val url = URL(job.currentUrl)
        val previous = job.connection
        var network: Network? = null
        if (previous != null) {
            // Any connection from an earlier hop is closed before the next one is opened.
            previous.disconnect()
            job.connection = null
        }
        val handle = job.networkHandle
        val connection: HttpURLConnection
        // A handle of -1 means the request is not bound to a network; it then uses the default
        // route through the instrumented connection.
        if (handle != -1L) {
            // Open the connection on the network the request is bound to.
            for (candidate in (job.engine.appContext.getSystemService("connectivity") as ConnectivityManager).allNetworks) {
                if (candidate.networkHandle == handle) {
                    network = candidate
                    break
                }
            }
            if (network == null) {
                // The bound network is no longer among the available networks.
                throw NetworkUnavailableException()
            }
            connection = network.openConnection(url) as HttpURLConnection
            job.connection = connection
        } else {
            connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            job.connection = connection
        }
        // Redirects are not followed by the connection itself, so each hop comes back through this
        // job and its URL chain.
        connection.instanceFollowRedirects = false
        val headers = job.headers
        // The default User-Agent is added only when the caller set none. The lookup is an exact,
        // case-sensitive key match.
        if (!headers.containsKey("User-Agent")) {
            headers.put("User-Agent", job.userAgent)
        }
        for (entry in headers.entries) {
            job.connection.setRequestProperty(entry.key as String, entry.value as String)
        }
        job.connection.setRequestMethod(job.method)
        val uploadSource = job.uploadSource
        if (uploadSource != null) {
            val executor = job.uploadExecutor
            val callbackRunner = job.callbackRunner
            val writer = UploadWriter(job, executor, callbackRunner, job.connection, uploadSource)
            job.uploadWriter = writer
            // The upload is told whether this is the first URL in the chain. The upload path takes
            // over connecting, so this method returns here.
            val firstRequest = job.urlChain.size == 1
            writer.execute(StartUpload(writer, firstRequest), "start")
            return
        }
        // Status is 10 while connecting and 13 once connected. If connect() throws, the status
        // stays at 10.
        job.status = 10
        job.connection.connect()
        job.status = 13
        val step = RequestStep(19, job)
        job.fireEvent(TaskRunnable(12, job, step), "fireGetHeaders")
    }

    override fun onSuccess() {
        val badge = (target as ArticleViewHolder).videoIcon
        if (badge != null) {
            badge.visibility = 0
        }
    }

    companion object {
        // Picks, for every flag, the first candidate value that matches the filters and version.
        @JvmStatic
        fun resolveFlags(flags: FlagSource2, phenotypeLibraryVersion: String, tentative: Boolean): DelegatingHolder {
            // The trace section opened here is closed on both the success and the failure path. If
            // closing it fails after an error, that failure is attached as suppressed and the
            // original error is rethrown.
            Trace.beginSection("Cronet ResolvedFlags#resolve")
            val holder = try {
                // The running version is parsed once per resolve, as [155, 0, 8059, 16]. Each
                // candidate's minimum version is compared against this array.
                val current = resolveVersion("155.0.8059.16")
                val resolved = HashMap<String, ParamsNote>()
                for (entry in (flags.flagEntries() as Map<*, *>).entries) {
                    try {
                        // Candidates are tried in order and the first acceptable one wins. Whether
                        // it yields a setting or not, the loop stops there, so later candidates
                        // for the same flag are never consulted.
                        val iterator = (entry.value as FlagEntry).candidates().iterator()
                        candidates@ while (true) {
                            val hasNext = iterator.hasNext()
                            var setting: ParamsNote? = null
                            if (hasNext) {
                                val value = iterator.next() as FlagValue
                                // Outside tentative mode, only values that apply by default are
                                // eligible.
                                if (!tentative && !value.appliesByDefault()) {
                                    continue@candidates
                                }
                                if (value.hasAppFilter()) {
                                    val filter = value.appFilter()
                                    // An app filter must either equal the library version exactly,
                                    // or end with "." and be a prefix of it. A filter of "1.2."
                                    // accepts "1.2.7"; a filter of "1.2" does not.
                                    if (filter != phenotypeLibraryVersion &&
                                        (!filter.endsWith(".") || !phenotypeLibraryVersion.startsWith(filter))
                                    ) {
                                        continue@candidates
                                    }
                                }
                                if (value.hasMinVersion()) {
                                    val required = resolveVersion(value.minVersion())
                                    var i = 0
                                    while (true) {
                                        // If either version failed to parse, its array is null.
                                        // The resulting NullPointerException is turned into the
                                        // per-flag IllegalArgumentException below.
                                        val length = current!!.size
                                        val requiredLength = required!!.size
                                        if (i >= Math.max(length, requiredLength)) {
                                            break
                                        }
                                        val part = if (i < length) current[i] else 0
                                        val requiredPart = if (i < requiredLength) required[i] else 0
                                        if (part > requiredPart) {
                                            break
                                        }
                                        if (part < requiredPart) {
                                            continue@candidates
                                        }
                                        i++
                                    }
                                }
                                val valueCase = value.valueCase()
                                // valueCase 1 to 5 maps to index 0 to 4. valueCase 0 throws here,
                                // and that exception is also reported under the flag's name.
                                val index = valueCase - 1
                                if (valueCase == 0) {
                                    throw NullPointerException()
                                }
                                when (index) {
                                    0 -> setting = ParamsNote(value.boolValue())
                                    1 -> setting = ParamsNote(value.intValue())
                                    2 -> setting = ParamsNote(value.floatValue())
                                    3 -> setting = ParamsNote(value.stringValue())
                                    4 -> setting = ParamsNote(value.bytesValue())
                                    // valueCase 6 produces no setting. The flag is then left out
                                    // of the result and its remaining candidates are skipped.
                                    5 -> {}
                                    else -> throw IllegalArgumentException(
                                        "Flag value uses unknown value type " + when (valueCase) {
                                            1 -> "BOOL_VALUE"
                                            2 -> "INT_VALUE"
                                            3 -> "FLOAT_VALUE"
                                            4 -> "STRING_VALUE"
                                            5 -> "BYTES_VALUE"
                                            else -> "VALUE_NOT_SET"
                                        }
                                    )
                                }
                            }
                            // When no candidate is acceptable, setting stays null and the flag has
                            // no entry in the result map.
                            if (setting != null) {
                                resolved[entry.key as String] = setting
                            }
                            break@candidates
                        }
                    } catch (e: RuntimeException) {
                        // Any runtime failure for a single flag aborts the whole resolve and names
                        // the flag involved.
                        throw IllegalArgumentException("Unable to resolve HTTP flag `" + (entry.key as String) + "`", e)
                    }
                }
                // Only flags that resolved to a setting are present in the map held by this
                // kind-25 holder.
                DelegatingHolder(25, resolved)
            } catch (e: Throwable) {
                try {
                    Trace.endSection()
                } catch (e1: Throwable) {
                    e.addSuppressed(e1)
                }
                throw e
            }
            Trace.endSection()
            return holder
        }

        @JvmStatic
        fun resolveVersion(version: String?): IntArray? {
            return try {
                // A null version fails on the !! check, and an empty one on this check. Both
                // failures, like a non-numeric part, end up in the catch below.
                if (version!!.isEmpty()) {
                    throw IllegalArgumentException("Version string is empty")
                }
                // StringTokenizer treats consecutive dots as one delimiter, so "1..2" gives [1, 2]
                // rather than failing.
                val tokenizer = StringTokenizer(version, ".")
                val countTokens = tokenizer.countTokens()
                val parts = IntArray(countTokens)
                for (i in 0 until countTokens) {
                    parts[i] = Integer.parseInt(tokenizer.nextToken())
                }
                parts
            } catch (runtimeException: RuntimeException) {
                // Parse failures are reported here. Null is returned only if this call returns
                // normally.
                throw IllegalArgumentException("Unable to parse HTTP flags version string: `" + version + '`', runtimeException)
                null
            }
        }
    }
}
