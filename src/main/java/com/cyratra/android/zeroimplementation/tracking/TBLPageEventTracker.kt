/*
 * Turns Activity and Fragment creation and destruction into CREATED and DESTROYED page events for
 * subscribed listeners, skipping any component whose class lives under the SDK's own package. Each
 * created AppCompatActivity gets fragment callbacks registered on its support fragment manager, so
 * fragment events share the same dispatch path and per-class ownership cache as Activity events.
 */
package com.cyratra.android.zeroimplementation.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.cyratra.android.utils.TBLLogger

import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks page events and fires them (currently only Created and Destroyed)
 */
internal class TBLPageEventTracker(application: Application) :
    TBLBaseLifecycleTracker<TBLPageEventTracker.OnPageEventListener>(application) {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Skipped SDK Activities never get fragment callbacks either, so their fragments produce
        // no events.
        if (isSdkOwned(activity)) return
        if (activity is AppCompatActivity) {
            // The true flag also reports fragments nested in child fragment managers; plain
            // non-AppCompat Activities yield only their own events.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
        dispatch(PageEventType.CREATED)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (isSdkOwned(activity)) return
        dispatch(PageEventType.DESTROYED)
    }

    private fun dispatch(type: PageEventType) {
        // Listeners whose isGatedOut() returns true miss this event, and it is not queued for them
        // later.
        listeners.forEach { listener -> if (!listener.isGatedOut()) listener.onPageEvent(type) }
    }

    /**
     * Forwards create/destroy of non-SDK fragments as page events.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fragmentManager: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
            if (isSdkOwned(fragment)) return
            dispatch(PageEventType.CREATED)
        }

        override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
            if (isSdkOwned(fragment)) return
            dispatch(PageEventType.DESTROYED)
        }
    }

    private val sdkOwnedByClass = ConcurrentHashMap<Class<*>, Boolean>()

    /**
     * Memoizes the SDK-owned check per class.
     */
    @Suppress("UsePropertyAccessSyntax")
    private fun isSdkOwned(component: Any): Boolean {
        // Keyed by runtime class, so the name check and its log line run once per class; a second
        // MainActivity instance reuses the cached false.
        return sdkOwnedByClass.getOrPut(component::class.java) {
            @Suppress("UsePropertyAccessSyntax")
            val sdkOwned = component.javaClass.name.startsWith(TBL_SDK_PACKAGE_PREFIX)
            if (sdkOwned) TBLLogger.d(TAG, "Will skip SDK-owned ${component.javaClass.simpleName}")
            sdkOwned
        }
    }

    private companion object {
        private const val TAG = "TBLPageEventTracker"
        /**
         * The trailing dot matters: "com.cyratra.android.X" matches, but "com.cyratra.androidx.Y"
         * does not.
         */
        const val TBL_SDK_PACKAGE_PREFIX = "com.cyratra.android."
    }

    internal enum class PageEventType { CREATED, DESTROYED }

    internal interface OnPageEventListener : TBLTrackerListener {
        fun onPageEvent(type: PageEventType)
    }
}
