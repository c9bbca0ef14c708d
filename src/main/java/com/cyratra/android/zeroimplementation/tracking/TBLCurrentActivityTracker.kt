package com.cyratra.android.zeroimplementation.tracking

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper

import com.cyratra.android.utils.TBLLogger

import java.lang.ref.WeakReference

/**
 * Keeps a weak reference to the current activity based on the lifecycle callbacks,
 * Also provides whenever the current activity is resumed
 */
internal class TBLCurrentActivityTracker(
    application: Application
) : TBLBaseLifecycleTracker<TBLCurrentActivityTracker.OnActivityResumedListener>(application) {

    /**
     * Weak, so the tracker does not keep a finished Activity from being collected.
     */
    @Volatile
    private var currentActivityRef: WeakReference<Activity>? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The currently resumed activity, or null if none is resumed or it was collected. */
    fun getCurrentActivity(): Activity? = currentActivityRef?.get()

    override fun subscribe(listener: OnActivityResumedListener) {
        // Checked before super.subscribe, because after that call the listener is always present.
        val wasAlreadySubscribed = listener in listeners
        super.subscribe(listener)
        if (!wasAlreadySubscribed) {
            // Replays the resumed Activity to a new subscriber, posted to run on the main thread
            // after subscribe returns. A repeat subscribe gets no replay.
            getCurrentActivity()?.let { activity ->
                mainHandler.post { listener.onActivityResumed(activity) }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        // No isGatedOut check here, because OnActivityResumedListener does not extend
        // TBLTrackerListener.
        listeners.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        // Only clear if still pointing at this activity.
        if (currentActivityRef?.get() === activity) {
            currentActivityRef = null
        } else {
            TBLLogger.d(TAG, "Paused ${activity.javaClass.simpleName} differs from tracked; leaving currentActivityRef intact")
        }
    }

    companion object {
        private const val TAG = "TBLCurrentActivityTracker"
    }

    internal interface OnActivityResumedListener {
        fun onActivityResumed(activity: Activity)
    }
}
