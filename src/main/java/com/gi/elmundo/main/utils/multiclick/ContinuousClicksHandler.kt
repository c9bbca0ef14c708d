/*
 * Counts clicks and fires the registered callback once clicksCount clicks arrive in a row with no
 * gap longer than maxInterval. A click that misses the target restarts the watchdog, and the
 * watchdog's expiry resets the count.
 */
package com.gi.elmundo.main.utils.multiclick

//helper class invoking callback when 'clicksCount' number of click events received in sequence
class ContinuousClicksHandler(private val clicksCount: Int, maxInterval: Long) {
    private var currentClicks = 0
    private var callback: ContinuousClicksCallback? = null
    private val timerWatchDog = TimerWatchDog(maxInterval)

    //register click action, returns: actual count
    @Synchronized
    fun click(): Int {
        currentClicks++
        if (currentClicks == clicksCount) {
            timerWatchDog.cancel()
            currentClicks = 0
            callback?.onContinuousClicksSuccessful()
        } else {
            timerWatchDog.refresh {
                // Runs on the Timer thread, so it takes the same lock as click() before resetting
                // the count.
                synchronized(this@ContinuousClicksHandler) {
                    currentClicks = 0
                }
            }
        }

        // Returns 0 right after a successful sequence.
        return currentClicks
    }

    fun registerCallback(callback: ContinuousClicksCallback) {
        this.callback = callback
    }

    interface ContinuousClicksCallback {
        fun onContinuousClicksSuccessful()
    }
}
