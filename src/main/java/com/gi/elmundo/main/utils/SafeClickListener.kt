/*
 * Wraps a click handler so that clicks arriving within defaultInterval milliseconds of the last
 * accepted click are dropped.
 */
package com.gi.elmundo.main.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        // Dropped clicks don't update lastTimeClicked, so the window always counts from the last
        // accepted click.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
