/*
 * Adapts Volley's success callback for a GET request to VolleyConnection.getRequestSuccess, along
 * with the stored listener.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener

class VolleyConnectionGetRequestSuccess(
    val listener: VolleyConnectionListener) : Response.Listener<Any?> {
    override fun onResponse(response: Any?) {
        // The cast throws if the response is null or not a String.
        VolleyConnection.getRequestSuccess(pListener = listener, response = response as String)
    }
}
