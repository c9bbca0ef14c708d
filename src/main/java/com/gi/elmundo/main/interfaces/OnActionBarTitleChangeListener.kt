/*
 * Notified with the new title whenever the action bar title changes.
 */
package com.gi.elmundo.main.interfaces

interface OnActionBarTitleChangeListener {

    fun onActionBarTitleChanged(title: String)
}
