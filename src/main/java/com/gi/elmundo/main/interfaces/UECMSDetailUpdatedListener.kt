/*
 * Signals that a CMS detail has been updated; it carries no data.
 */
package com.gi.elmundo.main.interfaces

interface UECMSDetailUpdatedListener {

    fun onCMSDetailUpdated()
}
