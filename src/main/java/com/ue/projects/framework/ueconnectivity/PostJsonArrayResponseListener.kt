/*
 * Volley success callback for a JSONArray request that forwards the SSL flag, listener and parsed
 * array to a static VolleyConnection handler.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONArrayConnectionListener
import org.json.JSONArray

internal class PostJsonArrayResponseListener(

    private val useSSL: Boolean,
    private val listener: VolleyJSONArrayConnectionListener

    ): Response.Listener<Any> {

    override fun onResponse(any: Any?) {
        // Throws if the response is not a JSONArray.
        VolleyConnection.createPostRequestWithJSONArrayParametersLambda26(useSSL, listener, any as JSONArray)
    }
}
