/*
 * Asks to show or hide the status bar, optionally forcing landscape.
 */
package com.gi.elmundo.main.interfaces

interface ToggleStatusBarListener {

    fun toggleStatusBar(hasToShowStatusBar: Boolean, forceLandscape: Boolean)
}
