/*
 * Login change listener whose default body does nothing, making overriding optional.
 */
package com.gi.elmundo.main.utils

interface LoginCallback {
    fun onLoginStatusChanged() {
    }
}
