package com.cyratra.android.zeroimplementation.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Base of the lifecycle trackers: registers itself for the activity callbacks of the
 * [application] and keeps the subscribed listeners. Every callback does nothing here; a tracker
 * overrides the ones it needs and fans out to [listeners].
 */
internal abstract class TBLBaseLifecycleTracker<L : Any>(
    protected val application: Application
) : Application.ActivityLifecycleCallbacks {

    /**
     * Copy-on-write, so a listener may subscribe or unsubscribe while the others are called.
     * A set, so a repeat subscribe adds nothing.
     */
    protected val listeners: MutableSet<L> = CopyOnWriteArraySet()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    open fun subscribe(listener: L) {
        listeners.add(listener)
    }

    open fun unsubscribe(listener: L) {
        listeners.remove(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
