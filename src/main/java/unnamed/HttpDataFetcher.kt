/*
 * Turns a model into an HTTP response body for the loading pipeline. A subclass supplies the URL,
 * and the two cache policies in the options choose the request's cache control. On the main
 * dispatcher the call runs synchronously; elsewhere it is enqueued and the coroutine suspends
 * until the callback resumes it. Failed statuses throw, and a successful body is returned with a
 * MIME type and a source flag that depends on whether OkHttp answered from its cache.
 */
package unnamed

import android.os.NetworkOnMainThreadException
import android.webkit.MimeTypeMap
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

abstract class HttpDataFetcher(private val client: LazyCallFactory):ValueConverter {

    abstract fun buildUrl(model: Any?): HttpUrl

    override fun accepts(data: Any?): Boolean = true

    override suspend fun convert(
        fetcher: LoaderContext,
        data: Any?,
        size: TargetSize,
        options: FetchOptions
    ): SourceResult {
        return fetchSource(data, options)
    }

    private suspend fun fetchSource(data: Any?, options: FetchOptions): SourceResult {
        val url = buildUrl(data)
        val isForceCacheRead = CacheModes.isReadable(options.remotePolicy)
        val isForceCacheWrite = CacheModes.isReadable(options.localPolicy)

        val request = Request.Builder()
            .url(url)
            .headers(options.headers)
            .apply {
                // If the remote policy is not readable and the local one is, the request is forced
                // to the cache. If the remote policy is readable and the local one is not, it goes
                // to the network and is stored only when the local policy is writable. If neither
                // is readable, only cached answers are allowed. If both are readable, OkHttp's
                // default applies.
                when {
                    !isForceCacheRead && isForceCacheWrite -> cacheControl(CacheControl.FORCE_CACHE)
                    isForceCacheRead && !isForceCacheWrite -> {
                        if (CacheModes.isWritable(options.localPolicy)) cacheControl(CacheControl.FORCE_NETWORK)
                        else cacheControl(NO_STORE_CONTROL)
                    }
                    !isForceCacheRead && !isForceCacheWrite -> cacheControl(OFFLINE_CONTROL)
                }
            }
            .build()

        // On the main dispatcher the call runs synchronously and must not reach the network.
        val response = if (coroutineContext[ContinuationInterceptor] is MainDispatcher) {
            // Only the cache-only requests may run here, so a readable remote policy throws.
            if (isForceCacheRead) {
                throw NetworkOnMainThreadException()
            }
            FirebasePerfOkHttpClient.execute(client.newCall(request))
        } else {
            val call = client.newCall(request)
            suspendCancellableCoroutine<Response> { continuation ->
                val callback = CallContinuation(call, continuation)
                FirebasePerfOkHttpClient.enqueue(call, callback)
                continuation.invokeOnCancellation(callback)
            }
        }

        if (!response.isSuccessful) {
            // The body is closed before throwing so the connection is not held.
            response.body?.close()

            throw HttpStatusException("HTTP ${response.code}: ${response.message}")
        }

        val body = checkNotNull(response.body) { "Null response body!" }
        val bodySource = body.source()
        val bodyMediaType = body.contentType()?.toString()
        // The URL extension is used only when the server sent no type or text/plain. Otherwise a
        // header such as "image/png; charset=x" gives "image/png".
        val urlMimeType = if (bodyMediaType == null || bodyMediaType.startsWith("text/plain")) {
            MimeTypeMaps.mimeTypeFromUrl(MimeTypeMap.getSingleton(), url.toString())
        } else {
            null
        }
        val mimeType = when {
            urlMimeType != null -> urlMimeType
            bodyMediaType != null -> bodyMediaType.substringBefore(';')
            else -> null
        }
        return SourceResult(
            bodySource,
            mimeType,
            if (response.cacheResponse != null) {
                // The flag is 3 (2 or 1) when a cache response exists and 4 otherwise.
                2 or 1
            } else {
                4
            }
        )
    }

    companion object {
        private val NO_STORE_CONTROL = CacheControl.Builder().noCache().noStore().build()
        private val OFFLINE_CONTROL = CacheControl.Builder().noCache().onlyIfCached().build()
    }
}
