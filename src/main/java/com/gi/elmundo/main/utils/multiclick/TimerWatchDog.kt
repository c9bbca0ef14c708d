/*
 * Runs a job once after timeout milliseconds. Each refresh cancels the previous Timer, so only the
 * newest job can fire, and cancel() drops the pending one.
 */
package com.gi.elmundo.main.utils.multiclick

import java.util.Timer
import java.util.TimerTask

class TimerWatchDog(private val timeout: Long) {

    private var timer: Timer? = null

    fun refresh(job: () -> Unit) {
        timer?.cancel()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    job()
                    this@apply.cancel()
                }
            }, timeout)
        }

    }

    fun cancel() = timer?.cancel()
}
