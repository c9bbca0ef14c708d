package com.cyratra.android.global_components.devicesignals

import android.app.Activity
import android.os.SystemClock

import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.zeroimplementation.tracking.TBLAppForegroundBackgroundTracker
import com.cyratra.android.zeroimplementation.tracking.TBLLifecycleObservers

import java.util.concurrent.TimeUnit

/**
 * Adapts the shared [observers] lifecycle signals to [TBLDeviceSignalLifecycle], including a session-level foreground
 * duration and request counter.
 *
 * **Foreground session duration:**
 * Tracks how long the app has spent in the foreground within a session, combining completed
 * foreground spans with the current (possibly ongoing) span.
 *
 * **Request count:**
 * A per-session counter that tracks how many requests have been made since the session started.
 *
 * Both values reset when the app returns to the foreground after an inactivity gap of at least
 * [SESSION_INACTIVITY_RESET_MS].
 */
internal class TBLLifecycleDeviceSignalAdapter(private val observers: TBLLifecycleObservers) :
    TBLDeviceSignalLifecycle, TBLAppForegroundBackgroundTracker.OnAppForegroundBackgroundListener {
    private val sessionLock = Any()
    private var accumulatedForegroundMs: Long = 0
    /**
     * Starts the first span at construction, so the adapter counts as in the foreground until the
     * first background callback. NO_TIMESTAMP here means the app is in the background.
     */
    private var foregroundStartedElapsedMs = SystemClock.elapsedRealtime()
    /**
     * Stays NO_TIMESTAMP until the first background callback, so the first foreground callback
     * never resets the session.
     */
    private var lastBackgroundElapsedMs: Long = NO_TIMESTAMP
    private var requestsSinceSessionStart: Int = 0

    init {
        // Subscribe right away so lifecycle events are tracked from the moment the adapter is constructed.
        observers.appForegroundBackgroundTracker.subscribe(this)
    }

    override fun getCurrentActivity(): Activity? = observers.currentActivityTracker.getCurrentActivity()

    /**
     * Example: 40,000 ms accumulated and a span that started 5,000 ms ago gives 45,000 ms. While
     * in the background only the accumulated total is returned.
     */
    override fun getForegroundSessionDurationMs(): Long =
        synchronized(sessionLock) {
            if (foregroundStartedElapsedMs == NO_TIMESTAMP) {
                accumulatedForegroundMs
            } else {
                accumulatedForegroundMs + (SystemClock.elapsedRealtime() - foregroundStartedElapsedMs)
            }
        }

    override fun getAndIncrementRequestCount(): Int =
        synchronized(sessionLock) {
            // Postfix increment returns the value before incrementing, so the first request of a
            // session gets 0.
            requestsSinceSessionStart++
        }

    override fun onAppEnteredForeground() {
        // Failures are logged and swallowed so they never propagate into the tracker's callback
        // dispatch.
        try {
            synchronized(sessionLock) {
                // elapsedRealtime is monotonic and keeps counting in deep sleep, so wall-clock
                // changes do not skew the gap.
                val now = SystemClock.elapsedRealtime()
                // If the app was backgrounded for at least the inactivity threshold, treat this as a new session.
                if (lastBackgroundElapsedMs != NO_TIMESTAMP &&
                    (now - lastBackgroundElapsedMs) >= SESSION_INACTIVITY_RESET_MS
                ) {
                    // The threshold is inclusive. Example: backgrounded at 1,000,000 ms and
                    // foregrounded at 2,800,000 ms is a gap of exactly 1,800,000 ms, so the
                    // session resets.
                    accumulatedForegroundMs = 0
                    requestsSinceSessionStart = 0
                }
                // The span restarts even without a reset, so time spent in the background is never
                // counted.
                foregroundStartedElapsedMs = now
            }
        } catch (t: Throwable) {
            TBLLogger.e(TAG, "onAppEnteredForeground failed: ${t.message}", t)
        }
    }

    override fun onAppEnteredBackground() {
        try {
            synchronized(sessionLock) {
                val now = SystemClock.elapsedRealtime()
                // This guard stops a repeated background callback from adding the same span twice.
                if (foregroundStartedElapsedMs != NO_TIMESTAMP) {
                    accumulatedForegroundMs += now - foregroundStartedElapsedMs
                    foregroundStartedElapsedMs = NO_TIMESTAMP
                }
                lastBackgroundElapsedMs = now
            }
        } catch (t: Throwable) {
            TBLLogger.e(TAG, "onAppEnteredBackground failed: ${t.message}", t)
        }
    }

    private companion object {
        const val NO_TIMESTAMP = -1L
        /**
         * 30 minutes is 1,800,000 ms.
         */
        val SESSION_INACTIVITY_RESET_MS = TimeUnit.MINUTES.toMillis(30)

        val TAG: String = TBLLifecycleDeviceSignalAdapter::class.java.simpleName
    }
}
