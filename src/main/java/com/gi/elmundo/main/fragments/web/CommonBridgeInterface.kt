/*
 * Receives JSON text that MainBridge forwards from web page messages.
 */
package com.gi.elmundo.main.fragments.web

interface CommonBridgeInterface {
    fun jsonMessage(json: String)
}
