/*
 * Listens for activity resumes: the first AppCompatActivity lazily creates and initializes one
 * shared classic page, and each newly resumed AppCompatActivity gets the back-button trigger wired
 * to its dispatcher and fragment manager. A weak reference to the last bound activity stops the
 * same instance from being rebound on repeated resumes. Each successful binding sends a Kusto
 * report.
 */
package com.cyratra.android.zeroimplementation.exploremore

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.cyratra.android.TBLClassicPage
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLZeroImplementationKustoReport
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.zeroimplementation.TBLZeroImplFeatureConfig
import com.cyratra.android.zeroimplementation.TBLZeroImplManager
import com.cyratra.android.zeroimplementation.tracking.TBLCurrentActivityTracker
import com.cyratra.android.zeroimplementation.tracking.TBLLifecycleObservers
import java.lang.ref.WeakReference

/**
 * exploreMore feature. Initializes the classic page on the first resumed activity, then installs
 * the Activity-level back button trigger to open explore more on every resume.
 *
 * [TBLClassicPage] is held by this feature across activity resumes.
 */
internal class TBLExploreMoreZeroImplFeature(
    private val config: TBLZeroImplFeatureConfig,
    private val networkManager: TBLNetworkManager,
    private val classicPageFactory: TBLZeroImplManager.ClassicPageFactory,
    lifecycleObservers: TBLLifecycleObservers,
) : TBLCurrentActivityTracker.OnActivityResumedListener {

    /**
     * Created on the first eligible resume and reused for every later activity; initExploreMore
     * runs only against that first activity.
     */
    private var classicPage: TBLClassicPage? = null
    /**
     * Weak so that a finished activity can still be garbage-collected; it is compared by identity.
     */
    private var boundActivity: WeakReference<Activity>? = null

    init {
        lifecycleObservers.currentActivityTracker.subscribe(this)
    }

    override fun onActivityResumed(activity: Activity) {
        // Identity check: a pause and resume of the same instance returns here, but a new instance
        // of the same class is rebound. A collected referent yields null and never matches.
        if (boundActivity?.get() === activity) {
            TBLLogger.d(TAG, "[ZeroImpl] already bound to ${activity.javaClass.simpleName}, skipping")
            return
        }
        // Skipped activities leave boundActivity unchanged, so the next resume is checked again.
        if (activity !is AppCompatActivity) {
            TBLLogger.d(
                TAG,
                "[ZeroImpl] skipping \u2014 ${activity.javaClass.name} (extends ${activity.javaClass.superclass?.name}) is not AppCompatActivity"
            )
            return
        }
        val fragmentManager = activity.supportFragmentManager
        if (classicPage == null) {
            classicPage = classicPageFactory.createPage(config.pageUrl, config.pageType)
            TBLLogger.d(TAG, "[ZeroImpl] initExploreMore placement = ${config.placementName}")
            classicPage!!.initExploreMore(activity, null, config.placementName, config.mode, config.cseg, fragmentManager)
        }
        classicPage!!.setExploreMoreBackButtonTrigger(
            activity, activity.onBackPressedDispatcher, activity, fragmentManager
        )
        // Recorded only after the trigger is installed.
        boundActivity = WeakReference(activity)
        TBLLogger.d(TAG, "[ZeroImpl] trigger bound on ${activity.javaClass.simpleName}")
        // Sent on every binding, not only the first one, so one report is sent for each activity
        // bound.
        networkManager.kustoHandler.sendEventToKusto(
            TBLZeroImplementationKustoReport(FEATURE_INIT_EVENT_STATUS),
            null
        )
    }

    private companion object {
        private const val TAG = "TBLExploreMoreZeroImplFeature"
        const val FEATURE_NAME = "exploreMore"
        const val FEATURE_INIT_EVENT_STATUS = "$FEATURE_NAME initialized with back button"
    }
}
