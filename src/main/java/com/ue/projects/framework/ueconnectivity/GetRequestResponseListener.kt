/*
 * Volley success callback that hands a text response and its listener to a static VolleyConnection
 * handler.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.Response
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener

internal class GetRequestResponseListener(

    private val listener: VolleyConnectionListener

    ): Response.Listener<Any> {

    override fun onResponse(obj: Any?) {
        // The cast throws if the response is null or not a String.
        VolleyConnection.createGetRequestLambda2(listener, obj as String)
    }
}
