/*
 * Wraps VolleyConnection.instanceDelegate() as a no-argument function object returning a nullable
 * VolleyConnection.
 */
package com.ue.projects.framework.ueconnectivity

class VolleyConnectionInstanceDelegate : Function0<VolleyConnection?> {
    override fun invoke(): VolleyConnection? {
        return VolleyConnection.instanceDelegate()
    }
}
