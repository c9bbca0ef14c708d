/*
 * Adapts Volley's error callback for a JSON-object GET request. It captures the connection, two
 * flags, the JSON object and the listener, and forwards them with the error to
 * VolleyConnection.jsonObjectGetRequestError.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener
import org.json.JSONObject

class VolleyConnectionJsonObjectGetRequestError(
    val connection: VolleyConnection, val flag1: Boolean,
    val flag2: Boolean, val jsonObject: JSONObject,
    val listener: VolleyJSONObjectConnectionListener
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // Unlike the JSON-array variants, flag1 and flag2 keep their own names as the target's
        // parameters.
        VolleyConnection.jsonObjectGetRequestError(
            connection = connection,
            flag1 = flag1,
            flag2 = flag2,
            jsonObject = jsonObject,
            pListener = listener,
            error = error
        )
    }

}
