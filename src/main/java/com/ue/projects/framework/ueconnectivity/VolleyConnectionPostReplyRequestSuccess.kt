/*
 * Adapts Volley's success callback for a POST reply request. It forwards the response with the
 * listener to VolleyConnection.postRequestReplySuccess.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener

class VolleyConnectionPostReplyRequestSuccess(
    val listener: VolleyConnectionListener
) : Response.Listener<Any?> {
    override fun onResponse(response: Any?) {
        // The cast throws if the response is null or not a String.
        VolleyConnection.postRequestReplySuccess(
            pListener = listener,
            response = response as String
        )
    }

}
