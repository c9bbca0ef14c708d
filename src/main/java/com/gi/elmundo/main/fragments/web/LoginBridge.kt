/*
 * Receives string events that page JavaScript posts through postMessage and turns them into login,
 * register or alert callbacks on a LoginBridgeInterface. Each event goes to the explicit
 * bridgeInterface when one is given; otherwise it goes to the context, if that context implements
 * the interface; otherwise it is dropped. Text that matches no event name is forwarded as JSON
 * only when it looks like an object or array.
 */
package com.gi.elmundo.main.fragments.web

import android.content.Context
import android.webkit.JavascriptInterface

class LoginBridge(private val context: Context?, private val bridgeInterface: LoginBridgeInterface? = null) {

    companion object {
        const val LOGIN = "showLogin"
        const val REGISTRO = "showRegister"
        const val DISPLAY_ALERT = "displayLoginAlert"
    }

    @JavascriptInterface
    fun postMessage(eventName: String?) {
        when (eventName) {
            LOGIN -> {
                if (bridgeInterface != null) {
                    bridgeInterface.navigateToLogin()
                } else {
                    (context as? LoginBridgeInterface)?.navigateToLogin()
                }
            }
            REGISTRO -> {
                if (bridgeInterface != null) {
                    bridgeInterface.navigateToRegister()
                } else {
                    (context as? LoginBridgeInterface)?.navigateToRegister()
                }
            }
            DISPLAY_ALERT -> {
                if (bridgeInterface != null) {
                    bridgeInterface.loginAlertDisplayed()
                } else {
                    (context as? LoginBridgeInterface)?.loginAlertDisplayed()
                }
            }
            else -> {
                // Only the first character is checked, so {"a":1} is forwarded, while " {}" with a
                // leading space, plain text and null are all ignored.
                if (eventName != null && (eventName.startsWith("{") || eventName.startsWith("["))) {
                    if (bridgeInterface != null) {
                        bridgeInterface.jsonMessage(eventName)
                    } else {
                        (context as? LoginBridgeInterface)?.jsonMessage(eventName)
                    }
                }
            }
        }
    }

}
