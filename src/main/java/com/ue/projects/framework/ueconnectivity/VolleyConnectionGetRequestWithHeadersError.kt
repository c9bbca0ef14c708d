/*
 * Adapts Volley's error callback for a GET request sent with headers. It forwards the captured
 * connection, flags, parameters and listener, with the error, to
 * VolleyConnection.getRequestWithHeadersError.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener

class VolleyConnectionGetRequestWithHeadersError(
    val connection: VolleyConnection, val flag1: Boolean,
    val flag2: Boolean, val params: Map<String?, String?>, val listener: VolleyConnectionListener) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // flag1 is passed as keepingConnection and flag2 as useJson, so swapping the constructor
        // arguments changes behaviour without a compile error.
        VolleyConnection.getRequestWithHeadersError(connection = connection, keepingConnection = flag1, params = params,
            useJson = flag2, pListener = listener, error = error)
    }
}
