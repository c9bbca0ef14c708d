/*
 * Volley JSON array request. Its parse step records the response's cookies for the request url
 * through UECookiesManager, then lets JsonArrayRequest parse the body unchanged for the listeners.
 */
package com.ue.projects.framework.ueconnectivity

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import org.json.JSONArray

/**
 * A JSON array request that keeps the cookies the server sets (UECookiesManager).
 */
open class UEJsonArrayRequest(private val context: Context?,
                              method: Int,
                              url: String?,
                              jsonRequest: JSONArray?,
                              listener: Response.Listener<JSONArray>,
                              errorListener: Response.ErrorListener?) : JsonArrayRequest(method, url, jsonRequest, listener, errorListener) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONArray> {
        // This runs before parsing, so the cookies are kept even when the body is not a valid JSON
        // array and the parse returns an error.
        UECookiesManager.get().storeCookies(context, url, response)
        return super.parseNetworkResponse(response)
    }
}
