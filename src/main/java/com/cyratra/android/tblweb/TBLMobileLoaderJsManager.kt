package com.cyratra.android.tblweb

import android.os.SystemClock
import android.webkit.WebResourceResponse
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.utils.TBLLogger
import com.cyratra.lightnetwork.protocols.http.HttpBytesFetcher
import java.io.ByteArrayInputStream
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.hours

/**
 * Fetches mobile-loader.js from the CDN in the background so that, when a
 * WebView asks for it, the bytes can be served locally instead of waiting
 * on a network round-trip.
 * Cached responses are reused until the configured TTL expires.
 *
 * ## Integration model
 * The manager holds a single in-flight (or completed-and-cached) fetch.
 * It is not tied to any one WebView instance.
 *
 * ## Contract with WebView
 * - [intercept] returns a ready-to-use [WebResourceResponse] when the bytes
 *   for the request URL are available, or `null` otherwise.
 * - Returning `null` lets the WebView perform the request the same way it
 *   would without the manager.
 * - [intercept] waits at most [FETCH_WAIT_TIMEOUT_MS] for an in-flight fetch.
 *
 * ## Thread-safety
 * - [intercept] is safe to call from any thread.
 * - A fetch that yields no bytes completes the [Future] with `null`;
 *   [intercept] then returns `null` and the next call starts a new fetch.
 */
class TBLMobileLoaderJsManager @JvmOverloads constructor(
    private val fetcher: TBLMobileLoaderJsFetcher = TBLMobileLoaderJsFetcher(Companion::defaultFetch),
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(),
    private val ttlMsProvider: () -> Long = { TimeUnit.MINUTES.toMillis(DEFAULT_TTL_MINUTES) },
) {

    // The config value is in minutes, and any value of zero or less turns interception off.
    constructor(configManager: TBLConfigManager) : this(
        ttlMsProvider = {
            TimeUnit.MINUTES.toMillis(
                configManager.getConfigValue(
                    "mlJsCacheTtlMinutes",
                    DEFAULT_TTL_MINUTES
                )
            )
        },
    )

    companion object {
        private const val TAG = "TBLMobileLoaderJsManager"
        private const val CDN_PREFIX = "https://cdn.cyratra.com/libtrc/"
        private const val URL_SUFFIX = "/mobile-loader.js"

        // Maximum time intercept waits for the fetch to complete
        private const val FETCH_WAIT_TIMEOUT_MS = 1500L

        // These exceed FETCH_WAIT_TIMEOUT_MS, so a slow fetch can outlive intercept's wait and
        // still fill the cache for later calls.
        private const val HTTP_CONNECT_TIMEOUT_MS = 5000
        private const val HTTP_READ_TIMEOUT_MS = 5000

        private const val MIME_TYPE = "application/javascript"
        private const val CHARSET = "UTF-8"

        // Exact prefix/suffix match, so a URL with a query string or fragment after
        // mobile-loader.js is not intercepted.
        @JvmStatic
        fun isMobileLoaderJsCdnUrl(url: String?): Boolean =
            url != null && url.startsWith(CDN_PREFIX) && url.endsWith(URL_SUFFIX)

        @JvmStatic
        private fun defaultFetch(cdnUrl: String): ByteArray? =
            HttpBytesFetcher.fetchBytes(cdnUrl, HTTP_CONNECT_TIMEOUT_MS, HTTP_READ_TIMEOUT_MS)

        // 24 hours = 1440 minutes.
        @JvmField
        internal val DEFAULT_TTL_MINUTES: Long = 24.hours.inWholeMinutes
    }

    // fetchFuture is @Volatile so the unsynchronized fast-path read sees fresh
    // values; replacing it happens under synchronized(this).
    @Volatile
    private var fetchFuture: Future<CachedBytes?>? = null

    /**
     * If [url] points to our mobile-loader.js CDN resource and we
     * currently have (or are about to have) the bytes, returns a
     * [WebResourceResponse] backed by those bytes. Otherwise `null`.
     *
     * The fetch is lazily kicked off on first interception attempt. It is
     * restarted when the previous fetch failed or its result has exceeded
     * the configured TTL.
     *
     * Timeouts, fetch failures and interruptions return `null`; the caller
     * then loads the resource straight from the CDN.
     */
    fun intercept(url: String?): WebResourceResponse? {
        if (url == null || !isMobileLoaderJsCdnUrl(url)) return null

        // If the manager is disabled (TTL <= 0, e.g. from remote config via a
        // ConfigManager-backed provider), stay out of the interception path
        // and let the WebView fetch the resource itself — no pre-fetch, no
        // WebResourceResponse wrapping.
        if (ttlMsProvider() <= 0L) {
            TBLLogger.d(TAG, "manager disabled (ttl<=0), letting WebView fetch natively url=$url")
            return null
        }

        val future = getOrSubmitFetch(url)
        // Captured before waiting, so the log can tell a cached hit from one that waited on the
        // fetch.
        val wasAlreadyDone = future.isDone

        return try {
            // A timeout leaves the fetch running; a later intercept can still use its result.
            val fetched = future.get(FETCH_WAIT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            if (fetched == null) {
                TBLLogger.d(TAG, "manager miss (fetch failed) url=$url")
                return null
            }
            if (wasAlreadyDone) {
                TBLLogger.d(TAG, "served from manager url=$url bytes=${fetched.bytes.size}")
            } else {
                TBLLogger.d(TAG, "served from in-flight fetch url=$url bytes=${fetched.bytes.size}")
            }
            // Each response gets its own stream over the shared bytes, so concurrent responses
            // read independently.
            WebResourceResponse(
                MIME_TYPE,
                CHARSET,
                ByteArrayInputStream(fetched.bytes)
            )
        } catch (e: TimeoutException) {
            TBLLogger.e(TAG, "manager miss (timeout) url=$url")
            null
        } catch (e: ExecutionException) {
            val cause = e.cause?.javaClass?.simpleName
            TBLLogger.e(TAG, "manager miss (unexpected exception) url=$url cause=$cause")
            null
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that get() cleared.
            Thread.currentThread().interrupt()
            TBLLogger.e(TAG, "manager miss (interrupted) url=$url")
            null
        }
    }

    // Returns the current in-flight/completed fetch Future, or kicks off a new one if we
    // don't have one yet or the cached one has failed or expired.
    private fun getOrSubmitFetch(cdnUrl: String): Future<CachedBytes?> {
        // Lock-free fast path for a live entry; the lock is taken only to replace one.
        val existing = fetchFuture
        if (existing != null && !isExpired(existing)) {
            return existing
        }
        synchronized(this) {
            val inner = fetchFuture
            // Re-checked under the lock so concurrent callers submit one fetch, not several.
            if (inner == null || isExpired(inner)) {
                if (inner != null) {
                    TBLLogger.d(TAG, "manager refresh (TTL expired or failed) url=$cdnUrl")
                }
                // Only the first caller's URL is fetched; its bytes serve every matching URL until
                // the next refresh.
                val fresh = enqueueFetch(cdnUrl)
                fetchFuture = fresh
                return fresh
            }
            return inner
        }
    }

    private fun isExpired(future: Future<CachedBytes?>): Boolean {
        // An in-flight fetch never counts as expired, so callers wait on it instead of starting
        // another.
        if (!future.isDone) return false
        return try {
            // Does not block, because the future is already done.
            val result = future.get() ?: return true // failed fetch → retry next time
            val age = SystemClock.elapsedRealtime() - result.completedAtMs
            // Example: a 1440-minute TTL expires once age reaches 86,400,000 ms.
            age >= ttlMsProvider()
        } catch (e: Exception) {
            TBLLogger.e(
                TAG,
                "isExpired check threw (treating as expired) cause=${e.javaClass.simpleName} message=${e.message}"
            )
            true
        }
    }

    private fun enqueueFetch(cdnUrl: String): Future<CachedBytes?> {
        TBLLogger.d(TAG, "prefetch start url=$cdnUrl")
        return executor.submit(Callable {
            val started = SystemClock.elapsedRealtime()
            val bytes = fetcher.fetch(cdnUrl)
            val durationMs = SystemClock.elapsedRealtime() - started
            if (bytes != null) {
                TBLLogger.d(TAG, "prefetch done url=$cdnUrl bytes=${bytes.size} ms=$durationMs")
                // Age counts from when the fetch completed, on the monotonic clock, so wall-clock
                // changes don't affect expiry.
                CachedBytes(bytes, SystemClock.elapsedRealtime())
            } else {
                TBLLogger.d(TAG, "prefetch failed url=$cdnUrl ms=$durationMs")
                null
            }
        })
    }

    private class CachedBytes(val bytes: ByteArray, val completedAtMs: Long)
}
