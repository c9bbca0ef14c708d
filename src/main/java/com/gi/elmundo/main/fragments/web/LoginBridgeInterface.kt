/*
 * Callbacks LoginBridge dispatches; empty defaults let implementers override only those needed.
 */
package com.gi.elmundo.main.fragments.web

interface LoginBridgeInterface: CommonBridgeInterface {
    fun navigateToLogin() {}
    fun navigateToRegister() {}
    fun loginAlertDisplayed() {}
}
