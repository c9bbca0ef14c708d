/*
 * Adapts Volley's error callback for a POST that sends a JSON array. It captures the connection,
 * two flags, the array and the listener, and forwards them with the error to
 * VolleyConnection.postJsonArrayRequestError.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONArrayConnectionListener
import org.json.JSONArray

class VolleyConnectionPostJsonArrayRequestError(
    val connection: VolleyConnection, val flag1: Boolean, val flag2: Boolean,
    val jsonArray: JSONArray, val listener: VolleyJSONArrayConnectionListener
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // flag1 is passed as keepingConnection and flag2 as useGson.
        VolleyConnection.postJsonArrayRequestError(
            connection = connection,
            keepingConnection = flag1,
            useGson = flag2,
            jsonArray = jsonArray,
            pListener = listener,
            error = error
        )
    }

}
