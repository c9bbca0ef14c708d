/*
 * Adapts Volley's error callback for a plain POST request. It holds the connection, both flags and
 * the listener, so that onErrorResponse can forward them with the error to
 * VolleyConnection.postRequestError.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener

class VolleyConnectionPostRequestError(
    val connection: VolleyConnection, val flag1: Boolean,
    val flag2: Boolean, val listener: VolleyConnectionListener
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        VolleyConnection.postRequestError(
            connection = connection,
            flag1 = flag1,
            flag2 = flag2,
            pListener = listener,
            error = error
        )
    }
}
