/*
 * Volley success callback for a JSONObject POST that passes the SSL flag, listener and response to
 * a static VolleyConnection handler.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener
import org.json.JSONObject

internal class PostRequestResponseListener(

    private val useSSL: Boolean,
    private val listener: VolleyJSONObjectConnectionListener

    ): Response.Listener<Any> {

    override fun onResponse(obj: Any?) {
        // A null or non-JSONObject response throws here.
        VolleyConnection.createPostRequestWithParametersLambda20(useSSL, listener, obj as JSONObject)
    }
}
