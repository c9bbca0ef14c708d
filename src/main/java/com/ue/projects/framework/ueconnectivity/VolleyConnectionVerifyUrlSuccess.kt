/*
 * Adapts Volley's success callback for URL verification to VolleyConnection.verifyUrlSuccess.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener

class VolleyConnectionVerifyUrlSuccess(val listener: VolleyConnectionListener) : Response.Listener<Any?> {
    override fun onResponse(response: Any?) {
        // The cast throws if the response is null or not a String.
        VolleyConnection.verifyUrlSuccess(pListener = listener, response = response as String)
    }
}
