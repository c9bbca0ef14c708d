/*
 * Adapts Volley's error callback for a PUT request with parameters. It forwards the connection,
 * JSON object, both flags, the parameter map, the listener and the error to
 * VolleyConnection.putRequestError.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener
import org.json.JSONObject

class VolleyConnectionPutRequestError(
    val connection: VolleyConnection, val jsonObject: JSONObject,
    val flag1: Boolean, val flag2: Boolean, val params: Map<String?, String?>,
    val listener: VolleyJSONObjectConnectionListener
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // The arguments are positional, so this order must stay in step with putRequestError's
        // parameter list.
        VolleyConnection.putRequestError(connection, jsonObject, flag1, flag2, params, listener, error)
    }

}
