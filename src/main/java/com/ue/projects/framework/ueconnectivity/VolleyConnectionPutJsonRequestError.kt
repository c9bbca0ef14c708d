/*
 * Adapts Volley's error callback for a PUT that sends a JSON object. It forwards the captured
 * connection, object, flags and listener, with the error, to VolleyConnection.putJsonRequestError.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener
import org.json.JSONObject

class VolleyConnectionPutJsonRequestError(
    val connection: VolleyConnection, val jsonObject: JSONObject,
    val flag1: Boolean, val flag2: Boolean, val listener: VolleyJSONObjectConnectionListener
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // The arguments are positional, so their order must match the target's parameters;
        // swapping flag1 and flag2 would still compile.
        VolleyConnection.putJsonRequestError(
            this@VolleyConnectionPutJsonRequestError.connection,
            jsonObject, flag1, flag2, listener, error
        )
    }
}
