/*
 * Callback for opening login, optionally at the create-account step.
 */
package com.gi.elmundo.main.fragments

interface RegisterNewsInterface {
    fun goToLogin(goToCreateAccount: Boolean, origen: String)
}
