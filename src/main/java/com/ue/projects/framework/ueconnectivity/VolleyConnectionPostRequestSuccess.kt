/*
 * Adapts Volley's success callback for a plain POST request. It forwards the response with the
 * stored listener to VolleyConnection.postRequestSuccess.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener

class VolleyConnectionPostRequestSuccess(val listener: VolleyConnectionListener) : Response.Listener<Any?> {
    override fun onResponse(response: Any?) {
        // The cast throws if the response is null or not a String.
        VolleyConnection.postRequestSuccess(
            listener = listener,
            response = response as String
        )
    }
}
