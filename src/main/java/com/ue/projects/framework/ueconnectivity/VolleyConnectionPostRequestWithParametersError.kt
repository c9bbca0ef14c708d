/*
 * Adapts Volley's error callback for a POST sent with parameters. It captures the connection, two
 * flags, the JSON object, the parameter map and the listener, and forwards them with the error to
 * VolleyConnection.postRequestWithParametersError.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener
import org.json.JSONObject

class VolleyConnectionPostRequestWithParametersError(
    val connection: VolleyConnection, val flag1: Boolean, val flag2: Boolean,
    val jsonObject: JSONObject, val params: Map<String?, String?>, val listener: VolleyJSONObjectConnectionListener
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // flag1 is passed as keepingConnection and flag2 as useGson.
        VolleyConnection.postRequestWithParametersError(
            connection = connection,
            keepingConnection = flag1,
            useGson = flag2,
            jsonObject = jsonObject,
            params = params,
            pListener = listener,
            error = error
        )
    }

}
