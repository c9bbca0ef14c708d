package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener
import org.json.JSONObject

/**
 * Error callbacks of this kind keep the whole request setup, while success callbacks here keep
 * only the SSL flag and listener.
 */
internal class JsonObjectGetErrorListener(

    private val connection: VolleyConnection,
    private val usePostHttp: Boolean,
    private val useSSL: Boolean,
    private val params: JSONObject,
    private val headerParams: Map<String, String>,
    private val listener: VolleyJSONObjectConnectionListener

    ): Response.ErrorListener {

    /**
     * Volley passes the error here, and this forwards it with every captured field so the
     * connection has the request's full setup.
     */
    override fun onErrorResponse(error: VolleyError) {
        connection.createJSONObjectGetRequestLambda11(usePostHttp, useSSL, params, headerParams, listener, error)
    }
}
