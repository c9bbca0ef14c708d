/*
 * Groups the three lifecycle trackers built from one Application, each constructed once and
 * exposed as a read-only property.
 */
package com.cyratra.android.zeroimplementation.tracking

import android.app.Application

/**
 * Immutable tracker set.
 */
internal class TBLLifecycleObservers(val application: Application) {
    val currentActivityTracker = TBLCurrentActivityTracker(application)
    val appForegroundBackgroundTracker = TBLAppForegroundBackgroundTracker(application)
    val pageEventTracker = TBLPageEventTracker(application)
}
