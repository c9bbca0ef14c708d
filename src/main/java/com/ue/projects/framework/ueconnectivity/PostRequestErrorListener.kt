/*
 * Volley error callback for a POST with a JSONObject body. It captures the method flag, SSL flag,
 * body and listener, but no headers, and hands them with the error to the VolleyConnection
 * instance.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener
import org.json.JSONObject

internal class PostRequestErrorListener (

    private val connection: VolleyConnection,
    private val usePostHttp: Boolean,
    private val useSSL: Boolean,
    private val params: JSONObject,
    private val listener: VolleyJSONObjectConnectionListener
    
    ): Response.ErrorListener {
    
    override fun onErrorResponse(error: VolleyError) {
        connection.createPostRequestWithParametersLambda21(usePostHttp, useSSL, params, listener, error)
    }
}
