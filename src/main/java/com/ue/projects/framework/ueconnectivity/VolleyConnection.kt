/*
 * Sends HTTP GET, POST, PUT, DELETE and HEAD requests through one shared Volley queue and hands
 * the results to listener callbacks as strings, JSON objects or JSON arrays. Callers get the
 * single instance through getInstance, which stores the given context; the queue is built from
 * that context on the first request, and its HurlStack passes each request URL through
 * ServerSettings::resolve before connecting. Each public builder can clear the queue's whole
 * cache, wraps the URL with Connections.customizeUrl, adds extra headers through generateHeaders
 * when given, and enqueues the request. Errors with status 301, 302 or 303 start a new request to
 * the URL in the Location header, and other errors go to onError. JSON successes pass through a
 * private helper that may re-decode the text before onSuccess.
 */
package com.ue.projects.framework.ueconnectivity

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.gi.elmundo.main.config.ServerSettings
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONArrayConnectionListener
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections

/**
 * The only mutable field is mContext, and every caller of the singleton shares it, so a context
 * set by one caller is the one the next request uses.
 */
@Suppress("PrivatePropertyName", "FunctionName")
class VolleyConnection {

    /**
     * getInstance sets this on every call, so it holds the context of the most recent caller. Each
     * new request passes the current value, while the queue keeps whichever context it was created
     * with.
     */
    var mContext: Context? = null

    /**
     * Built once, on the first read of queue, with the mContext of that moment, so getInstance
     * must have been called with a usable context before the first request. HurlStack runs every
     * URL through ServerSettings::resolve before connecting, and Volley fails the request if that
     * rewriter returns null.
     */
    private val requestQueue: RequestQueue? by lazy { Volley.newRequestQueue(mContext, HurlStack(ServerSettings::resolve)) }

    /**
     * Returns the shared lazy queue when it exists; otherwise it builds a new queue for that
     * single access.
     */
    private val queue: RequestQueue
        get() = if (requestQueue != null) requestQueue!! else Volley.newRequestQueue(mContext, HurlStack(ServerSettings::resolve))

    companion object {
        // Response header read on a 301–303 error to find the URL for the follow-up request.
        private const val HEADER_LOCATION = "Location";

        // Resolves to the single VolleyConnection kept in Holder. Kotlin's lazy is synchronized by
        // default, so concurrent first reads get the same object.
        val instance: VolleyConnection by lazy { Holder.instance }

        // Locks on the companion, so setting mContext and returning the instance happen as one
        // step with respect to other getInstance calls. It does not guard requests already running
        // that read mContext.
        fun getInstance(context: Context?): VolleyConnection {
            synchronized(this) {
                instance.mContext = context
                return instance
            }
        }
    }

    /**
     * Delegates with cache set to false, so the shared cache is cleared before the request.
     */
    fun createGetRequest(url: String?, encodeUTF8: Boolean, connectionListener: VolleyConnectionListener) {
        createGetRequest(url, encodeUTF8, false, connectionListener)
    }

    /**
     * String GET: a success goes straight to onSuccess, and the error callback either follows a
     * redirect or reports the error.
     */
    fun createGetRequest(url: String?, encodeUTF8: Boolean, cache: Boolean = false, connectionListener: VolleyConnectionListener) {

        // Clearing acts on the whole queue's cache, so it also drops entries stored by earlier
        // cached requests of any kind, not only this URL.
        if (!cache)
            queue.cache?.clear()

        // encodeUTF8 is handed to UEStringRequest unchanged. The URL goes through
        // Connections.customizeUrl, and so does a redirect target, because the retry calls this
        // method again.
        val stringRequest = UEStringRequest(mContext,
                encodeUTF8,
                Request.Method.GET,
                Connections.customizeUrl(url),
                {
                    connectionListener.onSuccess(it)
                },
                {
                    // For 301, 302 or 303 the request is repeated against the Location header
                    // value, and a missing Location is replaced by an empty string.
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                // Passing cache and the listener unchanged keeps the same caching
                                // choice and delivers the final result to the original caller.
                                // Each further redirect status repeats this step.
                                createGetRequest(networkResponse.headers!![HEADER_LOCATION] ?: "", encodeUTF8, cache, connectionListener)
                        }
                    } else connectionListener.onError(it)
                })
        // With cache false, the response is not stored, and after the clear above it cannot be
        // served from the cache either.
        stringRequest.setShouldCache(cache)
        queue.add(stringRequest)
    }

    /**
     * Delegates with cache set to false, keeping the extra headers.
     */
    fun createGetRequest(url: String?, encodeUTF8: Boolean, headers: MutableMap<String, String>?, connectionListener: VolleyConnectionListener) {
        createGetRequest(url, encodeUTF8, false, headers, connectionListener)
    }

    /**
     * Same flow as the string GET above, but the caller's headers are merged in through the
     * getHeaders override.
     */
    fun createGetRequest(url: String?, encodeUTF8: Boolean, cache: Boolean, headers: MutableMap<String, String>?, connectionListener: VolleyConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val stringRequest = object : UEStringRequest(mContext, encodeUTF8, Request.Method.GET, Connections.customizeUrl(url),
                {
                    connectionListener.onSuccess(it)
                },
                {
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                // Unlike most overloads, a missing Location stays null here
                                // instead of becoming an empty string. The extra headers travel
                                // with the retry.
                                createGetRequest(networkResponse.headers!![HEADER_LOCATION], encodeUTF8, cache, headers, connectionListener)
                        }
                    } else connectionListener.onError(it)
                }) {
            // Volley calls getHeaders when it sends the request. The caller's headers are added on
            // top of what the base request returns, so a key present in both takes the caller's
            // value.
            override fun getHeaders(): MutableMap<String, String> = generateHeaders(super.getHeaders(), headers)
        }
        stringRequest.setShouldCache(cache)
        queue.add(stringRequest)
    }

    /**
     * DELETE with extra headers. The cache handling and the header merge match the header-carrying
     * string GET.
     */
    fun createDeleteRequest(url: String?, encodeUTF8: Boolean, cache: Boolean, headers: MutableMap<String, String>?, connectionListener: VolleyConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val stringRequest = object : UEStringRequest(mContext, encodeUTF8, Request.Method.DELETE, Connections.customizeUrl(url),
                {
                    connectionListener.onSuccess(it)
                },
                {
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                createGetRequest(networkResponse.headers!![HEADER_LOCATION], encodeUTF8, cache, headers, connectionListener)
                        }
                    } else connectionListener.onError(it)
                }) {
            // The same header merge as the GET overloads, applied to the DELETE.
            override fun getHeaders(): MutableMap<String, String> = generateHeaders(super.getHeaders(), headers)
        }
        stringRequest.setShouldCache(cache)
        queue.add(stringRequest)
    }

    /**
     * Delegates with cache set to false.
     */
    fun createJSONObjectGetRequest(url: String, encodeUTF8: Boolean, parameters: JSONObject?, connectionListener: VolleyJSONObjectConnectionListener) {
        createJSONObjectGetRequest(url, encodeUTF8, false, parameters, connectionListener)
    }

    /**
     * JSON-object GET. The parameters object is handed to UEJsonObjectRequest together with the
     * URL. encodeUTF8 is not passed to the request; it is applied after parsing by
     * createJSONObjectGetRequestSuccess.
     */
    fun createJSONObjectGetRequest(url: String, encodeUTF8: Boolean, cache: Boolean, parameters: JSONObject?, connectionListener: VolleyJSONObjectConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val jsonObjectRequest = UEJsonObjectRequest(mContext, Request.Method.GET,
                Connections.customizeUrl(url),
                parameters, {

            createJSONObjectGetRequestSuccess(encodeUTF8, connectionListener, it)
        },
                {
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                // The redirect reuses the same parameters object for the Location
                                // URL, with a missing Location replaced by an empty string.
                                createJSONObjectGetRequest(networkResponse.headers!![HEADER_LOCATION] ?: "", encodeUTF8, cache, parameters, connectionListener)
                        }
                    } else connectionListener.onError(it)
                })
        jsonObjectRequest.setShouldCache(cache)
        queue.add(jsonObjectRequest)
    }

    /**
     * Delegates with cache set to false, keeping the parameters and headers.
     */
    fun createJSONObjectGetRequest(url: String?, encodeUTF8: Boolean, parameters: JSONObject?, headers: MutableMap<String, String>?, connectionListener: VolleyJSONObjectConnectionListener) {
        createJSONObjectGetRequest(url, encodeUTF8, false, parameters, headers, connectionListener)
    }

    /**
     * Header-carrying JSON-object GET. Successes go through
     * createJSONObjectGetRequestWithHeadersSuccess, which performs the same UTF-8 round trip as
     * the variant without headers.
     */
    fun createJSONObjectGetRequest(url: String?, encodeUTF8: Boolean, cache: Boolean, parameters: JSONObject?, headers: MutableMap<String, String>?, connectionListener: VolleyJSONObjectConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val jsonObjectRequest = object : UEJsonObjectRequest(mContext, Request.Method.GET, Connections.customizeUrl(url), parameters,
                {

                    createJSONObjectGetRequestWithHeadersSuccess(encodeUTF8, connectionListener, it)
                },
                {
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                createJSONObjectGetRequest(networkResponse.headers!![HEADER_LOCATION] ?: "", encodeUTF8, cache, parameters, headers, connectionListener)
                        }
                    } else connectionListener.onError(it)
                }) {
            override fun getHeaders(): MutableMap<String, String> = generateHeaders(super.getHeaders(), headers)
        }
        jsonObjectRequest.setShouldCache(cache)
        queue.add(jsonObjectRequest)
    }

    /**
     * Delegates with cache set to false.
     */
    fun createJSONArrayGetRequest(url: String?, encodeUTF8: Boolean, parameters: JSONArray?, connectionListener: VolleyJSONArrayConnectionListener) {
        createJSONArrayGetRequest(url, encodeUTF8, false, parameters, connectionListener)
    }

    /**
     * JSON-array GET. When encodeUTF8 is true, its success helper re-reads the text through
     * ISO-8859-1 instead of the UTF-8 round trip used by the object GET.
     */
    fun createJSONArrayGetRequest(url: String?, encodeUTF8: Boolean, cache: Boolean, parameters: JSONArray?, connectionListener: VolleyJSONArrayConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val jsonArrayRequest = UEJsonArrayRequest(mContext, Request.Method.GET,
                Connections.customizeUrl(url),
                parameters, {

            createJSONArrayGetRequestSuccess(encodeUTF8, connectionListener, it)
        },
                {
                    // There are no braces around the with block, but the else still pairs with
                    // this if, because with(...) { } is a single expression. Non-redirect errors
                    // therefore reach onError.
                    if (checkErrorCodeResponseNetwork(it))
                        with(it) {
                            if (networkResponse.headers != null) {
                                createJSONArrayGetRequest(
                                        networkResponse.headers!![HEADER_LOCATION] ?: "",
                                        encodeUTF8,
                                        cache, parameters,
                                        connectionListener)
                            }
                        } else
                        connectionListener.onError(it)
                }
        )
        jsonArrayRequest.setShouldCache(cache)
        queue.add(jsonArrayRequest)
    }

    /**
     * Header-carrying JSON-array GET. Successes use createJSONArrayGetRequestWithHeadersSuccess,
     * and redirects keep parameters and headers.
     */
    fun createJSONArrayGetRequest(url: String?, encodeUTF8: Boolean, cache: Boolean, parameters: JSONArray?, headers: MutableMap<String, String>?, connectionListener: VolleyJSONArrayConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val jsonArrayRequest = object : UEJsonArrayRequest(mContext, Request.Method.GET, Connections.customizeUrl(url), parameters,
                {

                    createJSONArrayGetRequestWithHeadersSuccess(encodeUTF8, connectionListener, it)
                },
                {
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                createJSONArrayGetRequest(
                                        networkResponse.headers!![HEADER_LOCATION] ?: "",
                                        encodeUTF8, cache, parameters, headers,
                                        connectionListener)
                        }
                    } else connectionListener.onError(it)
                }) {
            // Merges the caller's headers over the base request's headers each time Volley asks
            // for them.
            override fun getHeaders(): MutableMap<String, String> = generateHeaders(super.getHeaders(), headers)
        }
        jsonArrayRequest.setShouldCache(cache)
        queue.add(jsonArrayRequest)
    }

    /**
     * Delegates with cache set to false.
     */
    fun createPostRequest(url: String?, encodeUTF8: Boolean, connectionListener: VolleyConnectionListener) {
        createPostRequest(url, encodeUTF8, false, connectionListener)
    }

    /**
     * String POST. No body or parameters are passed here, only the URL and encodeUTF8. Successes
     * go through createPostRequestSuccess, which forwards the string unchanged.
     */
    fun createPostRequest(url: String?, encodeUTF8: Boolean, cache: Boolean, connectionListener: VolleyConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val stringRequest = UEStringRequest(mContext, encodeUTF8, Request.Method.POST,
                Connections.customizeUrl(url),
                {
                    createPostRequestSuccess(connectionListener, it)
                },
                {
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                // The redirect repeats the POST against the Location URL, with the
                                // same caching choice and listener.
                                createPostRequest(networkResponse.headers!![HEADER_LOCATION] ?: "", encodeUTF8, cache, connectionListener)
                        }
                    } else connectionListener.onError(it)
                })
        stringRequest.setShouldCache(cache)
        queue.add(stringRequest)
    }

    /**
     * Delegates with cache set to false, keeping the extra headers.
     */
    fun createPostRequest(url: String?, encodeUTF8: Boolean, headers: MutableMap<String, String>?, connectionListener: VolleyConnectionListener) {
        createPostRequest(url, encodeUTF8, false, headers, connectionListener)
    }

    /**
     * Header-carrying string POST. Its flow matches the overload without headers, plus the
     * getHeaders merge.
     */
    fun createPostRequest(url: String?, encodeUTF8: Boolean, cache: Boolean, headers: MutableMap<String, String>?, connectionListener: VolleyConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val stringRequest = object : UEStringRequest(mContext, encodeUTF8, Request.Method.POST, Connections.customizeUrl(url),
                {
                    // createPostRequestWithHeadersSuccess forwards the response string unchanged.
                    createPostRequestWithHeadersSuccess(connectionListener, it)
                },
                {
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                // The redirect retry goes through this same overload, so the
                                // follow-up POST carries the extra headers as well.
                                createPostRequest(networkResponse.headers!![HEADER_LOCATION] ?: "", encodeUTF8, cache, headers, connectionListener)
                        }
                    } else connectionListener.onError(it)
                }) {
            override fun getHeaders(): MutableMap<String, String> = generateHeaders(super.getHeaders(), headers)
        }
        stringRequest.setShouldCache(cache)
        queue.add(stringRequest)
    }

    /**
     * Delegates with cache set to false.
     */
    fun createPostRequestWithParameters(url: String?, encodeUTF8: Boolean, parameters: JSONObject?, connectionListener: VolleyJSONObjectConnectionListener) {
        createPostRequestWithParameters(url, encodeUTF8, false, parameters, connectionListener)
    }

    /**
     * POST with a JSON object as parameters. When encodeUTF8 is true, successes go through
     * createPostRequestWithParametersSuccess, which re-decodes the text from ISO-8859-1 bytes as
     * UTF-8.
     */
    fun createPostRequestWithParameters(url: String?, encodeUTF8: Boolean, cache: Boolean, parameters: JSONObject?, connectionListener: VolleyJSONObjectConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val jsonObjectRequest = UEJsonObjectRequest(mContext, Request.Method.POST,
                Connections.customizeUrl(url), parameters,
                {
                    createPostRequestWithParametersSuccess(encodeUTF8, connectionListener, it)
                },
                {
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                // The same parameters object is sent again to the Location URL.
                                createPostRequestWithParameters(networkResponse.headers!![HEADER_LOCATION] ?: "",
                                        encodeUTF8, cache, parameters, connectionListener)
                        }
                    } else connectionListener.onError(it)
                })
        jsonObjectRequest.setShouldCache(cache)
        queue.add(jsonObjectRequest)
    }

    /**
     * Delegates with cache set to false, keeping the parameters and headers.
     */
    fun createPostRequestWithParameters(url: String?, encodeUTF8: Boolean, parameters: JSONObject?, headers: MutableMap<String, String>?, connectionListener: VolleyJSONObjectConnectionListener) {
        createPostRequestWithParameters(url, encodeUTF8, false, parameters, headers, connectionListener)
    }

    /**
     * Header-carrying JSON-object POST. Redirects keep both parameters and headers, and successes
     * use the ISO-8859-1 to UTF-8 helper.
     */
    fun createPostRequestWithParameters(url: String?, encodeUTF8: Boolean, cache: Boolean, parameters: JSONObject?, headers: MutableMap<String, String>?, connectionListener: VolleyJSONObjectConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val jsonObjectRequest = object : UEJsonObjectRequest(mContext, Request.Method.POST, Connections.customizeUrl(url), parameters,
                {
                    createPostRequestWithParametersWithHeadersSuccess(encodeUTF8, connectionListener, it)
                },
                {
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                createPostRequestWithParameters(networkResponse.headers!![HEADER_LOCATION] ?: "",
                                        encodeUTF8, cache, parameters, headers, connectionListener)
                        }
                    } else connectionListener.onError(it)
                }) {
            override fun getHeaders(): MutableMap<String, String> = generateHeaders(super.getHeaders(), headers)
        }
        jsonObjectRequest.setShouldCache(cache)
        queue.add(jsonObjectRequest)
    }

    /**
     * Delegates with cache set to false.
     */
    fun createPostRequestWithJSONArrayParameters(url: String?, encodeUTF8: Boolean, parameters: JSONArray?, connectionListener: VolleyJSONArrayConnectionListener) {
        createPostRequestWithJSONArrayParameters(url, encodeUTF8, false, parameters, connectionListener)
    }

    /**
     * POST with a JSON array as parameters. Successes pass through
     * createPostRequestWithJSONArrayParametersSuccess before reaching the array listener.
     */
    fun createPostRequestWithJSONArrayParameters(url: String?, encodeUTF8: Boolean, cache: Boolean, parameters: JSONArray?, connectionListener: VolleyJSONArrayConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val jsonArrayRequest = UEJsonArrayRequest(mContext, Request.Method.POST,
                Connections.customizeUrl(url), parameters,
                {

                    createPostRequestWithJSONArrayParametersSuccess(encodeUTF8, connectionListener, it)
                },
                {
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                createPostRequestWithJSONArrayParameters(
                                        networkResponse.headers!![HEADER_LOCATION] ?: "",
                                        encodeUTF8,
                                        cache, parameters, connectionListener)
                        }
                    } else connectionListener.onError(it)
                })
        jsonArrayRequest.setShouldCache(cache)
        queue.add(jsonArrayRequest)
    }

    /**
     * Here parameters is a non-null JSONArray, unlike in the overloads without headers.
     */
    fun createPostRequestWithJSONArrayParameters(url: String?, encodeUTF8: Boolean, parameters: JSONArray,
                                                 headers: MutableMap<String, String>?, connectionListener: VolleyJSONArrayConnectionListener) {
        createPostRequestWithJSONArrayParameters(url, encodeUTF8, false, parameters, headers, connectionListener)
    }

    /**
     * Header-carrying JSON-array POST. Redirects keep parameters and headers, and successes use
     * the header variant of the array helper.
     */
    fun createPostRequestWithJSONArrayParameters(url: String?, encodeUTF8: Boolean, cache: Boolean, parameters: JSONArray,
                                                 headers: MutableMap<String, String>?, connectionListener: VolleyJSONArrayConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val jsonArrayRequest = object : UEJsonArrayRequest(mContext, Request.Method.POST, Connections.customizeUrl(url), parameters,
                {

                    createPostRequestWithJSONArrayParametersWithHeadersSuccess(encodeUTF8, connectionListener, it)
                },
                {
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                createPostRequestWithJSONArrayParameters(
                                        networkResponse.headers!![HEADER_LOCATION] ?: "",
                                        encodeUTF8, cache, parameters, headers,
                                        connectionListener)
                        }
                    } else connectionListener.onError(it)
                }) {
            override fun getHeaders(): MutableMap<String, String> = generateHeaders(super.getHeaders(), headers)
        }
        jsonArrayRequest.setShouldCache(cache)
        queue.add(jsonArrayRequest)
    }

    /**
     * Delegates with cache set to false. Note that parameters comes before encodeUTF8 in all PUT
     * builders, unlike the GET and POST builders.
     */
    fun createPutRequest(url: String?, parameters: JSONObject?, encodeUTF8: Boolean, connectionListener: VolleyJSONObjectConnectionListener) {
        createPutRequest(url, parameters, encodeUTF8, false, connectionListener)
    }

    /**
     * PUT with a JSON object as parameters. Successes go through createPutRequestSuccess, and a
     * redirect repeats the PUT against the Location URL.
     */
    fun createPutRequest(url: String?, parameters: JSONObject?, encodeUTF8: Boolean,
                         cache: Boolean, connectionListener: VolleyJSONObjectConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val jsonObjectRequest = UEJsonObjectRequest(mContext, Request.Method.PUT,
                Connections.customizeUrl(url), parameters,
                {
                    createPutRequestSuccess(encodeUTF8, connectionListener, it)
                },
                {
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                createPutRequest(networkResponse.headers!![HEADER_LOCATION] ?: "", parameters, encodeUTF8, cache, connectionListener)
                        }
                    } else connectionListener.onError(it)
                })
        jsonObjectRequest.setShouldCache(cache)
        queue.add(jsonObjectRequest)
    }

    /**
     * Delegates with cache set to false, keeping the extra headers.
     */
    fun createPutRequest(url: String?, parameters: JSONObject?, encodeUTF8: Boolean,
                         headers: MutableMap<String, String>?, connectionListener: VolleyJSONObjectConnectionListener) {
        createPutRequest(url, parameters, encodeUTF8, false, headers, connectionListener)
    }

    /**
     * Header-carrying PUT. Successes use createPutRequestWithHeadersSuccess.
     */
    fun createPutRequest(url: String?, parameters: JSONObject?, encodeUTF8: Boolean, cache: Boolean,
                         headers: MutableMap<String, String>?, connectionListener: VolleyJSONObjectConnectionListener) {
        if (!cache)
            queue.cache?.clear()

        val jsonObjectRequest = object : UEJsonObjectRequest(mContext, Request.Method.PUT, Connections.customizeUrl(url), parameters,
                {
                    createPutRequestWithHeadersSuccess(encodeUTF8, connectionListener, it)
                },
                {
                    if (checkErrorCodeResponseNetwork(it)) {
                        with(it) {
                            if (networkResponse.headers != null)
                                // Like the header-carrying POST above, this PUT redirect keeps
                                // the extra headers.
                                createPutRequest(networkResponse.headers!![HEADER_LOCATION] ?: "", parameters, encodeUTF8, cache, headers, connectionListener)
                        }
                    } else connectionListener.onError(it)
                }) {
            override fun getHeaders(): MutableMap<String, String> = generateHeaders(super.getHeaders(), headers)
        }
        jsonObjectRequest.setShouldCache(cache)
        queue.add(jsonObjectRequest)
    }

    // True for the redirect status codes 301, 302 and 303
    fun checkErrorCodeResponseNetwork(it: VolleyError): Boolean {
        // VolleyError.networkResponse is null when no HTTP response arrived, for example on a
        // timeout or a lost connection, so those errors count as non-redirects and go to onError.
        // Statuses such as 304, 307 or 308 fall outside the range and are reported through onError
        // too.
        val networkResponse = it.networkResponse
        return networkResponse != null && networkResponse.statusCode in 301..303
    }

    // Adds the extra headers to the request's own headers, starting from a fresh map when those are empty
    fun generateHeaders(superHeader: MutableMap<String, String>?, headers: MutableMap<String, String>?): MutableMap<String, String> {
        // A null superHeader starts out as an empty mutable map.
        var finalHeaders: MutableMap<String, String> = superHeader ?: mutableMapOf()

        // An empty map from super may be immutable, such as the Collections.emptyMap() that
        // Volley's Request.getHeaders returns by default. Calling putAll on it would throw
        // UnsupportedOperationException, so a new HashMap takes its place.
        if (finalHeaders.isEmpty() || finalHeaders === Collections.emptyMap<String, String>())
            finalHeaders = HashMap()

        if (headers != null)
            // A non-empty superHeader is changed in place, and the caller's headers win on key
            // clashes. For example, {A: 1} plus {A: 2, B: 3} gives {A: 2, B: 3}. A null headers
            // map leaves the base headers as they are.
            finalHeaders.putAll(headers)

        return finalHeaders
    }

    /**
     * Checks a URL with a HEAD request. It always clears the whole cache, does not call
     * Connections.customizeUrl, always passes true for encodeUTF8, and never caches. Any error,
     * redirect statuses included, goes to onError.
     */
    fun verifyUrl(url: String?, connectionListener: VolleyConnectionListener) {
        queue.cache?.clear()
        val stringRequest = UEStringRequest(mContext, true, Request.Method.HEAD, url, {
            verifyUrlSuccess(connectionListener, it)
        },
                {
                    verifyUrlError(connectionListener, it)
                })
        stringRequest.setShouldCache(false)
        queue.add(stringRequest)
    }

    /**
     * Forwards the HEAD response string to the listener unchanged.
     */
    private fun verifyUrlSuccess(listener: VolleyConnectionListener, response: String) {
        listener.onSuccess(response)
    }

    /**
     * Forwards every HEAD error to the listener, with no redirect check.
     */
    private fun verifyUrlError(listener: VolleyConnectionListener, error: VolleyError) {
        listener.onError(error)
    }

    /**
     * Applies the encodeUTF8 choice to a parsed object. When it is true, the object is serialized,
     * encoded as UTF-8, decoded with UTF-8 and parsed again, so the listener gets a newly parsed
     * JSONObject built from the same text. When it is false, the original object is passed on.
     */
    private fun createJSONObjectGetRequestSuccess(useUTF8Encoding: Boolean,
                                                  connectionListener: VolleyJSONObjectConnectionListener, response: JSONObject) {
        lateinit var finalResponse: JSONObject

        if (useUTF8Encoding) {
            val bytes = response.toString().toByteArray(Charsets.UTF_8)
            finalResponse = JSONObject(String(bytes, Charsets.UTF_8))
        } else
            finalResponse = response

        connectionListener.onSuccess(finalResponse)
    }

    /**
     * Same UTF-8 round trip as createJSONObjectGetRequestSuccess, used by the header-carrying
     * JSON-object GET.
     */
    private fun createJSONObjectGetRequestWithHeadersSuccess(useUTF8Encoding: Boolean, connectionListener: VolleyJSONObjectConnectionListener, response: JSONObject) {
        lateinit var finalResponse: JSONObject

        if (useUTF8Encoding) {
            val bytes = response.toString().toByteArray(Charsets.UTF_8)
            finalResponse = JSONObject(String(bytes, Charsets.UTF_8))
        } else
            finalResponse = response

        connectionListener.onSuccess(finalResponse)
    }

    /**
     * When encodeUTF8 is true, the serialized array is turned into ISO-8859-1 bytes and those
     * bytes are read as UTF-8. This undoes text that was decoded as Latin-1: é sent as UTF-8 bytes
     * C3 A9 but read as Latin-1 shows up as Ã©, and this step turns it back into é. When it is
     * false, the array is passed on as received.
     */
    private fun createJSONArrayGetRequestSuccess(useUTF8Encoding: Boolean, connectionListener: VolleyJSONArrayConnectionListener, response: JSONArray) {
        lateinit var finalResponse: JSONArray

        if (useUTF8Encoding) {
            val bytes = response.toString().toByteArray(Charsets.ISO_8859_1)
            finalResponse = JSONArray(String(bytes, Charsets.UTF_8))
        } else
            finalResponse = response

        connectionListener.onSuccess(finalResponse)
    }

    /**
     * Same ISO-8859-1 to UTF-8 conversion as createJSONArrayGetRequestSuccess, used by the
     * header-carrying array GET.
     */
    private fun createJSONArrayGetRequestWithHeadersSuccess(useUTF8Encoding: Boolean, connectionListener: VolleyJSONArrayConnectionListener, response: JSONArray) {
        var finalResponse: JSONArray

        if (useUTF8Encoding) {
            val bytes = response.toString().toByteArray(Charsets.ISO_8859_1)
            finalResponse = JSONArray(String(bytes, Charsets.UTF_8))
        } else
            finalResponse = response

        connectionListener.onSuccess(finalResponse)
    }

    /**
     * Forwards the POST response string unchanged; encodeUTF8 is not applied here.
     */
    private fun createPostRequestSuccess(listener: VolleyConnectionListener, response: String) {
        listener.onSuccess(response)
    }

    /**
     * Forwards the header-carrying POST response string unchanged.
     */
    private fun createPostRequestWithHeadersSuccess(listener: VolleyConnectionListener, response: String) {
        listener.onSuccess(response)
    }

    /**
     * Re-decodes the serialized object from ISO-8859-1 bytes as UTF-8 when encodeUTF8 is true, as
     * in createJSONArrayGetRequestSuccess, and then parses it again.
     */
    private fun createPostRequestWithParametersSuccess(useUTF8Encoding: Boolean,
                                                       connectionListener: VolleyJSONObjectConnectionListener, response: JSONObject) {
        lateinit var finalResponse: JSONObject

        if (useUTF8Encoding) {
            val bytes = response.toString().toByteArray(Charsets.ISO_8859_1)
            finalResponse = JSONObject(String(bytes, Charsets.UTF_8))
        } else
            finalResponse = response

        connectionListener.onSuccess(finalResponse)
    }

    /**
     * Same ISO-8859-1 to UTF-8 conversion, used by the header-carrying JSON-object POST.
     */
    private fun createPostRequestWithParametersWithHeadersSuccess(useUTF8Encoding: Boolean,
                                                                  connectionListener: VolleyJSONObjectConnectionListener, response: JSONObject) {
        lateinit var finalResponse: JSONObject

        if (useUTF8Encoding) {
            val bytes = response.toString().toByteArray(Charsets.ISO_8859_1)
            finalResponse = JSONObject(String(bytes, Charsets.UTF_8))
        } else
            finalResponse = response

        connectionListener.onSuccess(finalResponse)
    }

    /**
     * Same ISO-8859-1 to UTF-8 conversion for arrays, used by the JSON-array POST without headers.
     */
    private fun createPostRequestWithJSONArrayParametersSuccess(useUTF8Encoding: Boolean,
                                                                connectionListener: VolleyJSONArrayConnectionListener, response: JSONArray) {
        lateinit var finalResponse: JSONArray

        if (useUTF8Encoding) {
            val bytes = response.toString().toByteArray(Charsets.ISO_8859_1)
            finalResponse = JSONArray(String(bytes, Charsets.UTF_8))
        } else
            finalResponse = response

        connectionListener.onSuccess(finalResponse)
    }

    /**
     * Same ISO-8859-1 to UTF-8 conversion for arrays, used by the header-carrying JSON-array POST.
     */
    private fun createPostRequestWithJSONArrayParametersWithHeadersSuccess(useUTF8Encoding: Boolean, connectionListener: VolleyJSONArrayConnectionListener, response: JSONArray) {
        lateinit var finalResponse: JSONArray

        if (useUTF8Encoding) {
            val bytes = response.toString().toByteArray(Charsets.ISO_8859_1)
            finalResponse = JSONArray(String(bytes, Charsets.UTF_8))
        } else
            finalResponse = response

        connectionListener.onSuccess(finalResponse)
    }

    /**
     * Same ISO-8859-1 to UTF-8 conversion for objects, used by the PUT without headers.
     */
    private fun createPutRequestSuccess(useUTF8Encoding: Boolean, connectionListener: VolleyJSONObjectConnectionListener, response: JSONObject) {
        lateinit var finalResponse: JSONObject

        if (useUTF8Encoding) {
            val bytes = response.toString().toByteArray(Charsets.ISO_8859_1)
            finalResponse = JSONObject(String(bytes, Charsets.UTF_8))
        } else
            finalResponse = response

        connectionListener.onSuccess(finalResponse)
    }

    /**
     * Same ISO-8859-1 to UTF-8 conversion for objects, used by the header-carrying PUT.
     */
    private fun createPutRequestWithHeadersSuccess(useUTF8Encoding: Boolean,
                                                   connectionListener: VolleyJSONObjectConnectionListener, response: JSONObject) {
        lateinit var finalResponse: JSONObject

        if (useUTF8Encoding) {
            val bytes = response.toString().toByteArray(Charsets.ISO_8859_1)
            finalResponse = JSONObject(String(bytes, Charsets.UTF_8))
        } else
            finalResponse = response

        connectionListener.onSuccess(finalResponse)
    }

    /**
     * Holds the single instance. The JVM creates it when Holder is first accessed, which happens
     * through the lazy instance property in the companion.
     */
    private object Holder { val instance = VolleyConnection() }
}
