/*
 * Adapts Volley's error callback for URL verification. Only the listener and the error reach
 * VolleyConnection.verifyUrlError; no connection or flags are captured.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener

class VolleyConnectionVerifyUrlError(val listener: VolleyConnectionListener)
: Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        VolleyConnection.verifyUrlError(pListener = listener, error = error)
    }

}
