/*
 * Presentation-side callbacks for MainBridge events; each one does nothing unless overridden.
 */
package com.gi.elmundo.main.fragments.web

interface MainBridgeInterface : CommonBridgeInterface {
    fun navigateToLogin() {}
    fun loginAlertDisplayed() {}
    fun paywallDisplayed() {}
    fun navigateToRegister() {}
}
