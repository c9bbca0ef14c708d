/*
 * Zero-argument function that returns the RequestQueue given by its VolleyConnection's
 * requestQueueDelegateLambda0.
 */
package com.ue.projects.framework.ueconnectivity

import com.android.volley.RequestQueue

internal class RequestQueueInitializer(

    private val connection: VolleyConnection

    ): Function0<RequestQueue> {

    override fun invoke(): RequestQueue {
        return connection.requestQueueDelegateLambda0()
    }
}
