/*
 * Adapts Volley's success callback for a POST sent with parameters. It forwards the stored flag as
 * keepingConnection, with the listener and the response, to
 * VolleyConnection.postRequestWithParametersSuccess.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener
import org.json.JSONObject

class VolleyConnectionPostRequestWithParametersSuccess(
    val flag: Boolean,
    val listener: VolleyJSONObjectConnectionListener
) : Response.Listener<Any?> {
    override fun onResponse(response: Any?) {
        // The cast throws unless the response is a non-null JSONObject.
        VolleyConnection.postRequestWithParametersSuccess(
            keepingConnection = flag,
            pListener = listener,
            response = response as JSONObject
        )
    }
}
