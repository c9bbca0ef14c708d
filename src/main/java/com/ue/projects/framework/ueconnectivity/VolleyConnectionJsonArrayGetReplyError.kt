/*
 * Adapts Volley's error callback for a JSON-array reply. It captures the connection, two flags,
 * the JSON array and the listener, and forwards them with the error to
 * VolleyConnection.jsonArrayGetReplyError.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONArrayConnectionListener
import org.json.JSONArray

class VolleyConnectionJsonArrayGetReplyError(
    val connection: VolleyConnection, val flag1: Boolean,
    val flag2: Boolean, val jsonArray: JSONArray,
    val listener: VolleyJSONArrayConnectionListener
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // flag1 is passed as keepingConnection and flag2 as useGson.
        VolleyConnection.jsonArrayGetReplyError(
            connection = connection,
            keepingConnection = flag1,
            useGson = flag2,
            jsonArray = jsonArray,
            pListener = listener,
            error = error
        )
    }

}
