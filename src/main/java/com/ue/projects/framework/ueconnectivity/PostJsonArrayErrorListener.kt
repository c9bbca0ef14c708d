/*
 * Volley error callback for a request with a JSONArray body. It captures the method flag, SSL
 * flag, body, headers and listener, and passes them with the VolleyError to the owning
 * VolleyConnection instance.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONArrayConnectionListener
import org.json.JSONArray

internal class PostJsonArrayErrorListener(

    private val connection: VolleyConnection,
    private val usePostHttp: Boolean,
    private val useSSL: Boolean,
    private val params: JSONArray,
    private val headerParams: Map<String, String>,
    private val listener: VolleyJSONArrayConnectionListener

    ): Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        // Argument order must match the handler's parameter list, and the two Boolean flags could
        // be swapped without any compile error.
        connection.createPostRequestWithJSONArrayParametersLambda27(
            usePostHttp,
            useSSL,
            params,
            headerParams,
            listener,
            error
        )
    }
}
