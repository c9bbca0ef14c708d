/*
 * Manages an overlay widget that is built ahead of time, attached full-screen to an activity on
 * show, and taken off screen on dismiss or on an organic click. configure stores the settings and
 * builds the widget. show checks the time since the last dismiss and the show count before
 * attaching the widget. Each removal records the dismiss time and, while shows remain, schedules a
 * rebuild after the interval. Because the container observes the process lifecycle, the app
 * leaving the foreground resets the count and the dismiss time.
 */
package com.fentario.OBSDK.SFWebView.ExploreMore

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import java.lang.ref.WeakReference
import java.util.Date

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tv.melsadex.sdk.internal.ExploreMoreSettings
import tv.melsadex.sdk.internal.ExploreMoreWidget
import tv.melsadex.sdk.internal.SfWidgetConfig
import tv.melsadex.sdk.internal.WidgetClickListener

class ExploreMoreContainer(private val contextRef: WeakReference<Context>) : DefaultLifecycleObserver {

    private var widget: ExploreMoreWidget? = null

    private var settings: ExploreMoreSettings? = null
    private var config: SfWidgetConfig? = null
    private var delegateRef: WeakReference<WidgetClickListener?>? = null

    /**
     * Incremented by show and compared with maxShowCount in configure, show and scheduleAutoHide;
     * only reset sets it back to zero.
     */
    private var shownCount: Int = 0

    private var widgetCreatedDate: Date? = null
    private var lastDismissedDate: Date? = null

    private var hideJob: Job? = null

    private val logTag = "ExploreMoreContainer"

    private var onDismissed: Runnable? = null

    private var isShowing: Boolean = false

    fun isShowing(): Boolean {
        return isShowing
    }

    init {
        // The process lifecycle owner reports onStop when the whole app goes to the background,
        // not when a single activity stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        reset()
    }

    fun reset() {
        shownCount = 0
        lastDismissedDate = null
        // A widget currently on screen is kept so that dismiss can still remove it.
        if (!isShowing) {
            widget = null
        }
        hideJob?.cancel()
        hideJob = null
    }

    fun dismiss() {
        if (!isShowing) {
            return
        }
        removeWidget()
        onDismissed?.run()
        Log.d(logTag, "Explore More dismissed")
    }

    fun configure(settings: ExploreMoreSettings, config: SfWidgetConfig, delegate: WidgetClickListener?) {
        this.settings = settings
        this.config = config
        this.delegateRef = WeakReference(delegate)
        Log.d(logTag, "Explore More settings set")

        // Builds only when there is no widget, no pending rebuild, and shows remain.
        if (!isShowing && widget == null && hideJob == null && shownCount < settings.maxShowCount) {
            createWidget()
        }
    }

    fun show(activity: Activity, onExploreMoreDismissed: Runnable?) {
        Log.d(logTag, "Trying to show Explore More")
        onDismissed = onExploreMoreDismissed
        
        val now = Date().time
        // When nothing has been dismissed yet, 0 is subtracted, but the check below is skipped
        // because lastDismissedDate is null. So the first show ignores both the interval and the
        // count limit.
        val millisFromLastDismiss = now - (lastDismissedDate?.time ?: 0L)
        
        // Check if we've reached the limit OR if not enough time has passed since last dismiss
        if (lastDismissedDate != null && (millisFromLastDismiss / 1000 <= (settings?.minIntervalSeconds?.toLong() ?: 0L) || shownCount >= (settings?.maxShowCount ?: 0))) {
            Log.d(logTag, "Explore More not shown - limits reached")
            onExploreMoreDismissed?.run()
            return
        }

        val currentWidget = widget
        if (currentWidget != null) {
            // The count and the flag change at once, before the main-thread coroutine attaches the
            // view.
            shownCount++
            isShowing = true
            activity.let {
                CoroutineScope(Dispatchers.Main).launch {
                    attachToActivity(it, currentWidget)
                    Log.d(logTag, "Explore More shown")
                }
            }
        } else {
            Log.d(logTag, "Explore More not shown - widget not created")
            onExploreMoreDismissed?.run()
        }
    }

    private fun getTopOffset(activity: Activity): Int {
        val r = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(r)
        val topDecorViewOffset = r.top
        val topContentViewOffset = window.findViewById<View>(Window.ID_ANDROID_CONTENT).top
        // The widget uses the absolute value of this difference as its top padding.
        return topContentViewOffset - topDecorViewOffset
    }

    private fun attachToActivity(activity: Activity, view: View) {
        val top = getTopOffset(activity)
        view.setPadding(0, abs(top), 0, 0)
        // -1 is MATCH_PARENT for both width and height.
        activity.window.addContentView(view, ViewGroup.LayoutParams(-1, -1))
    }

    private fun createWidget() {
        val currentConfig = config
        val delegate = delegateRef?.get()
        val context = contextRef.get()
        
        if (currentConfig != null && delegate != null && context != null) {
            // An organic click forwards the landing page to the delegate and removes the widget
            // without running onDismissed.
            widget = ExploreMoreWidget(context, null, 0, currentConfig, { str ->
                handleOrganicClick(delegate, this, str)
            })
            widgetCreatedDate = Date()
            Log.d(logTag, "Explore More widget created")
        } else {
            Log.d(logTag, "Explore More widget not created - config not set")
        }
    }

    private fun handleOrganicClick(delegate: WidgetClickListener, container: ExploreMoreContainer, landingPage: String) {
        delegate.onOrganicClick(landingPage)
        container.removeWidget()
    }

    private fun removeWidget() {
        val currentWidget = widget
        if (currentWidget != null) {
            CoroutineScope(Dispatchers.Main).launch {
                (currentWidget.parent as? ViewGroup)?.removeView(currentWidget)
            }
            // The field is cleared immediately, even though the view itself is detached later on
            // the main thread.
            this.widget = null
            lastDismissedDate = Date()
            scheduleAutoHide()
            isShowing = false
            Log.d(logTag, "Explore More removed from screen")
        }
    }

    // Recreates the widget after the configured delay while the show limit is not reached.
    private fun scheduleAutoHide() {
        val currentSettings = settings
        if (currentSettings != null && shownCount < currentSettings.maxShowCount) {
            hideJob = CoroutineScope(Dispatchers.Main).launch {
                // The same minIntervalSeconds is used, so with 30 the new widget is ready after
                // 30000 ms, just as show would allow it again.
                delay(settings!!.minIntervalSeconds * 1000L)
                createWidget()
                hideJob?.cancel()
                // Clearing the job lets configure build a widget again.
                hideJob = null
            }
        }
    }
}
