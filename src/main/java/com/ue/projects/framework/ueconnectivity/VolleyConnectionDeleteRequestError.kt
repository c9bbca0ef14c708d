/*
 * Adapts Volley's error callback for a delete request: the constructor captures the connection,
 * two flags, the request parameters and the listener, and onErrorResponse forwards all of them
 * with the VolleyError to VolleyConnection.deleteRequestError.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener

class VolleyConnectionDeleteRequestError(
    val connection: VolleyConnection, val flag1: Boolean,
    val flag2: Boolean, val params: Map<String?, String?>,
    val listener: VolleyConnectionListener
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        VolleyConnection.deleteRequestError(
            connection = connection,
            flag1 = flag1,
            flag2 = flag2,
            params = params,
            pListener = listener,
            error = error
        )
    }
}
