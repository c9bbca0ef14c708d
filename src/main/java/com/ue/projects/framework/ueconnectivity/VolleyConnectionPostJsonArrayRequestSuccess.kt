/*
 * Adapts Volley's success callback for a POST that sends a JSON array. It forwards the stored flag
 * as keepingConnection, with the listener and the response, to
 * VolleyConnection.postJsonArrayRequestSuccess.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONArrayConnectionListener
import org.json.JSONArray

class VolleyConnectionPostJsonArrayRequestSuccess(
    val flag: Boolean,
    val listener: VolleyJSONArrayConnectionListener
) : Response.Listener<Any?> {
    override fun onResponse(response: Any?) {
        // The cast throws unless the response is a non-null JSONArray.
        VolleyConnection.postJsonArrayRequestSuccess(
            keepingConnection = flag,
            pListener = listener,
            response = response as JSONArray
        )
    }

}
