/*
 * Volley JSON object request that shares its cookie handling with the array variant. Parsing a
 * response first hands its headers to UECookiesManager under the request url, then returns
 * JsonObjectRequest's own result.
 */
package com.ue.projects.framework.ueconnectivity

import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/**
 * A JSON object request that keeps the cookies the server sets (UECookiesManager).
 */
open class UEJsonObjectRequest(private val context: Context?,
                               method: Int,
                               url: String?,
                               jsonRequest: JSONObject?,
                               listener: Response.Listener<JSONObject>,
                               errorListener: Response.ErrorListener?) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        // Cookies are stored first, so a login response whose body is not a JSON object still
        // leaves its cookies recorded, even though the listener gets an error.
        UECookiesManager.get().storeCookies(context, url, response)
        return super.parseNetworkResponse(response)
    }
}
