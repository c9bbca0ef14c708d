/*
 * Adapts Volley's error callback for a JSON-array GET request. It captures the connection, two
 * flags, the JSON array, the parameters and the listener, and forwards them with the error to
 * VolleyConnection.jsonArrayGetRequestError.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONArrayConnectionListener
import org.json.JSONArray

class VolleyConnectionJsonArrayGetRequestError(
    val connection: VolleyConnection, val flag1: Boolean,
    val flag2: Boolean, val jsonArray: JSONArray, val params: Map<String?, String?>,
    val listener: VolleyJSONArrayConnectionListener
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // flag1 is passed as keepingConnection and flag2 as useGson.
        VolleyConnection.jsonArrayGetRequestError(
            connection = connection,
            keepingConnection = flag1,
            useGson = flag2,
            jsonArray = jsonArray,
            params = params,
            pListener = listener,
            error = error
        )
    }

}
