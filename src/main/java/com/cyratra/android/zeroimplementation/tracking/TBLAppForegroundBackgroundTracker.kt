package com.cyratra.android.zeroimplementation.tracking

import android.app.Activity
import android.app.Application

import com.cyratra.android.utils.TBLLogger

/**
 * Tracks the application foreground/background transitions
 */
internal class TBLAppForegroundBackgroundTracker(
    application: Application
) : TBLBaseLifecycleTracker<TBLAppForegroundBackgroundTracker.OnAppForegroundBackgroundListener>(application) {

    /**
     * Stamped once, on the first counted start, even though that start fires no foreground
     * callback. It is never reset, so later returns to the foreground leave it unchanged.
     */
    @Volatile
    var firstForegroundTimestamp: Long? = null
        private set

    /**
     * Swallows the first 0→1 edge, so app launch is not reported to listeners as a return to the
     * foreground.
     */
    @Volatile
    private var hasSeenFirstStart = false

    @Volatile
    private var startedActivityCount = 0

    /** Set when the last started Activity stopped only to be recreated for a configuration change. */
    @Volatile
    private var isChangingConfiguration = false

    /** Accumulates background time from this tracker's foreground/background edges. */
    val backgroundTimeCalculator = TBLBackgroundTimeCalculator(this)

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        TBLLogger.d(TAG, "New Activity counted: ${activity.javaClass.simpleName} — startedActivityCount now = $startedActivityCount")
        // Only the 0→1 transition is an app-level foreground edge. For example, A starting B
        // raises the count to 2, and nothing fires.
        if (startedActivityCount != 1) {
            TBLLogger.d(TAG, "In-app Activity transition (count > 1) — not a foreground edge, skipping")
            return
        }
        if (isChangingConfiguration) {
            isChangingConfiguration = false
            return
        }
        if (firstForegroundTimestamp == null) {
            firstForegroundTimestamp = System.currentTimeMillis()
            TBLLogger.d(TAG, "First foreground since SDK init — stamping firstForegroundTimestamp = $firstForegroundTimestamp (one-shot, later foreground returns leave it as is)")
        }
        if (!hasSeenFirstStart) {
            hasSeenFirstStart = true
            TBLLogger.d(TAG, "First start consumed — not firing foreground")
            return
        }
        TBLLogger.d(TAG, "Entered foreground — fanning out to ${listeners.size} listener(s)")
        // Gated-out listeners are skipped only for this call and stay subscribed.
        listeners.forEach { listener -> if (!listener.isGatedOut()) listener.onAppEnteredForeground() }
    }

    override fun onActivityStopped(activity: Activity) {
        // `startedActivityCount` is a best-effort count across *all* Activities in
        // the process. If Taboola.init(…) runs *after* a host Activity already
        // reached onStart, the count starts at 0 and a later stop clamps at 0
        // with only the clamp-Log for evidence.
        if (startedActivityCount > 0) {
            startedActivityCount--
            TBLLogger.d(TAG, "Activity stopped: ${activity.javaClass.simpleName} — startedActivityCount now = $startedActivityCount")
            // The 1→0 transition, when the last started Activity stops, is the only background
            // edge, unless that Activity is being recreated for a configuration change.
            if (startedActivityCount == 0) {
                isChangingConfiguration = activity.isChangingConfigurations
                if (!isChangingConfiguration) fireEnteredBackground()
            }
        } else {
            TBLLogger.d(TAG, "Activity stopped: ${activity.javaClass.simpleName} — count already 0, clamp applied (start was missed, likely Taboola.init ran after this Activity's onStart)")
        }
    }

    private fun fireEnteredBackground() {
        TBLLogger.d(TAG, "Entered background — fanning out to ${listeners.size} listener(s)")
        listeners.forEach { listener -> if (!listener.isGatedOut()) listener.onAppEnteredBackground() }
    }

    private companion object {
        private const val TAG = "TBLAppForegroundBackgroundTracker"
    }

    /** Callbacks fired on app-level foreground / background edge transitions. */
    interface OnAppForegroundBackgroundListener : TBLTrackerListener {
        /** Called when the app returns to the foreground (not on the very first start). */
        fun onAppEnteredForeground() {}

        /** Called when the app goes to the background (all Activities stopped). */
        fun onAppEnteredBackground() {}
    }
}
