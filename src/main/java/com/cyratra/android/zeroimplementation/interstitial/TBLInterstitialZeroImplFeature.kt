package com.cyratra.android.zeroimplementation.interstitial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.cyratra.android.TBLClassicPage
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLZeroImplementationKustoReport
import com.cyratra.android.listeners.TBLClassicInterstitialListener
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.zeroimplementation.TBLZeroImplFeatureConfig
import com.cyratra.android.zeroimplementation.TBLZeroImplManager
import com.cyratra.android.zeroimplementation.tracking.TBLAppForegroundBackgroundTracker
import com.cyratra.android.zeroimplementation.tracking.TBLCurrentActivityTracker
import com.cyratra.android.zeroimplementation.tracking.TBLLifecycleObservers
import com.cyratra.android.zeroimplementation.tracking.TBLPageEventTracker
import java.util.concurrent.TimeUnit

/**
 * Interstitial zero-implementation feature.
 *
 * On initialization, subscribes to the [TBLCurrentActivityTracker]. On the first Activity
 * resume it initializes the [TBLClassicPage] and starts loading the interstitial ad.
 * Later Activity resumes show a pending foreground interstitial, if one was queued.
 *
 * Supports the following triggers via [TBLInterstitialTrigger]:
 * - [TBLInterstitialTrigger.BackToForeground]: show on app foreground
 * - [TBLInterstitialTrigger.PageEvent]: show after N page events (created/destroyed/both)
 */
internal class TBLInterstitialZeroImplFeature(
    private val config: TBLZeroImplFeatureConfig,
    private val networkManager: TBLNetworkManager,
    private val classicPageFactory: TBLZeroImplManager.ClassicPageFactory,
    lifecycleObservers: TBLLifecycleObservers
) : TBLCurrentActivityTracker.OnActivityResumedListener,
    TBLAppForegroundBackgroundTracker.OnAppForegroundBackgroundListener,
    TBLPageEventTracker.OnPageEventListener {

    /**
     * Stays null until the first Activity resume. Until then, foreground requests are dropped and
     * page-event thresholds cannot show.
     */
    private var classicPage: TBLClassicPage? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Timestamp (elapsedRealtime ms) set when the interstitial is dismissed.
     * Stays `null` if the ad has never been dismissed; otherwise used to evaluate [cooldownMs].
     */
    @Volatile
    private var lastShowDismissedAtMs: Long? = null

    /** Minimum time that must elapse after a dismissal before the feature can show again. */
    private val cooldownMs: Long
    /**
     * The same window is passed to every PageEvent trigger.
     */
    private val debounceMs: Long
    /** Flag indicating the interstitial ad has been fully loaded and is ready to show. */
    @Volatile
    private var isInterstitialLoaded: Boolean = false
    /** True when the ad is currently visible on screen. */
    @Volatile
    private var isInterstitialOnScreen: Boolean = false
    /**
     * True when the app returned to foreground and a show request was queued via [onAppEnteredForeground].
     * Consumed & reset by [onActivityResumed] on the next Activity resume.
     */
    @Volatile
    private var hasPendingForegroundShow: Boolean = false

    // ── Lifecycle recording ───────────────────────────────────────────────

    /** Internal interstitial listener that updates feature state for zero-implementation logic. */
    private val internalListener = object : TBLClassicInterstitialListener() {
        override fun onInterstitialLoaded() {
            isInterstitialLoaded = true
            TBLLogger.d(TAG, "[ZeroImpl] interstitial: loaded")
        }

        override fun onInterstitialWillPresent() {
            isInterstitialOnScreen = true
        }

        // Clearing the loaded flag before reloading keeps fireIfLoaded from showing until
        // onInterstitialLoaded reports the new ad. The dismissal time also starts the cooldown.
        override fun onInterstitialDismissed() {
            isInterstitialOnScreen = false
            isInterstitialLoaded = false
            lastShowDismissedAtMs = SystemClock.elapsedRealtime()
            classicPage?.loadInterstitial()
        }

        // The loaded flag keeps its previous value. Page-event counters keep growing past their
        // thresholds meanwhile.
        override fun interstitialDidFailToLoadAdWithError(error: String?) {
            TBLLogger.w(TAG, "[ZeroImpl] interstitial: load failed — $error")
        }
    }

    init {
        // With no configured value, the cooldown is 5 minutes = 300_000 ms.
        cooldownMs = config.cooldownMs ?: TimeUnit.MINUTES.toMillis(DEFAULT_COOLDOWN_MINUTES)
        debounceMs = config.debounceMs ?: DEFAULT_DEBOUNCE_MS
        // Always subscribed, whatever the triggers are, because the page is only created on an
        // Activity resume.
        lifecycleObservers.currentActivityTracker.subscribe(this)
        subscribeToConfiguredTriggers(lifecycleObservers)
    }

    /** Subscribes to only the trackers required by configured interstitial triggers. */
    private fun subscribeToConfiguredTriggers(
        observers: TBLLifecycleObservers
    ) {
        config.triggers.forEach { trigger ->
            when (trigger) {
                is TBLInterstitialTrigger.BackToForeground ->
                    observers.appForegroundBackgroundTracker.subscribe(this)

                is TBLInterstitialTrigger.PageEvent ->
                    observers.pageEventTracker.subscribe(this)
            }
        }
    }

    /** Creates the [TBLClassicPage], starts loading the interstitial, and flushes pending state. */
    override fun onActivityResumed(activity: Activity) {
        // The null check makes page creation, the first load and the init report happen once per
        // feature instance.
        if (classicPage == null) {
            classicPage = classicPageFactory.createPage(config.pageUrl, config.pageType)
            TBLLogger.d(TAG, "[ZeroImpl] interstitial: initInterstitial")
            classicPage?.initInterstitial(
                config.placementName,
                config.mode,
                config.cseg,
                internalListener
            )
            classicPage?.loadInterstitial()
            networkManager.kustoHandler.sendEventToKusto(TBLZeroImplementationKustoReport(buildInitEventStatus()), null)
        }

        // The flag is cleared before showing, so one return to foreground yields at most one show
        // attempt.
        if (hasPendingForegroundShow) {
            hasPendingForegroundShow = false
            TBLLogger.d(TAG, "[ZeroImpl] interstitial: showing (foreground)")
            classicPage?.showInterstitial()
        }
    }

    // ── Gating ──────────────────────────────────────────────────────────

    override fun isGatedOut(): Boolean {
        // Checked before the cooldown, so a visible ad is reported without evaluating elapsed
        // time.
        if (isInterstitialOnScreen) {
            TBLLogger.d(TAG, "[ZeroImpl] interstitial: skip — already on screen")
            return true
        }
        if (isInCooldown()) return true
        return false
    }

    /**
     * Returns `true` when the cooldown window has not yet elapsed since the last dismissal.
     * A `null` [lastShowDismissedAtMs] means the ad has never been dismissed, so cooldown is inactive.
     */
    private fun isInCooldown(): Boolean {
        val dismissedAt = lastShowDismissedAtMs ?: return false
        // Example: dismissed at 100_000 with a cooldown of 300_000. At 250_000 the elapsed time is
        // 150_000, so the ad is gated. From 400_000 on it is not.
        val elapsed = SystemClock.elapsedRealtime() - dismissedAt
        if (elapsed < cooldownMs) {
            TBLLogger.d(TAG, "[ZeroImpl] interstitial: skip — within cooldown (elapsed=${elapsed}ms, cooldown=${cooldownMs}ms)")
            return true
        }
        return false
    }

    /**
     * Queues a show request for the next Activity resume, handled in [onActivityResumed].
     * Skips if [classicPage] is not yet initialized.
     */
    override fun onAppEnteredForeground() {
        // A foreground event before any Activity resume is dropped, not queued for later.
        if (classicPage == null) {
            TBLLogger.d(TAG, "[ZeroImpl] interstitial: skip foreground — page not yet initialized (no Activity resume seen)")
            return
        }
        hasPendingForegroundShow = true
    }

    // ── Trigger handlers ────────────────────────────────────────────────

    /**
     * Processes a page event for each configured [TBLInterstitialTrigger.PageEvent].
     * Arrival filtering, debounce, and counting are handled by [TBLInterstitialTrigger.PageEvent.processEvent].
     */
    override fun onPageEvent(type: TBLPageEventTracker.PageEventType) {
        // The mapping runs on the caller's thread. Counting and threshold handling are posted to
        // the main looper, so trigger state is changed on one thread.
        val observed = observedTriggerType(type)
        mainHandler.post {
            config.triggers.filterIsInstance<TBLInterstitialTrigger.PageEvent>().forEach { trigger ->
                trigger.processEvent(observed, debounceMs, ::fireIfLoaded)
            }
        }
    }

    /** Fires the interstitial if ready, otherwise defers via the counter. */
    private fun fireIfLoaded(trigger: TBLInterstitialTrigger.PageEvent) {
        val eventName = trigger.eventType.name.lowercase()
        // When the ad is not ready, the counter is left at or above the threshold, so the next
        // counted event retries.
        if (classicPage != null && isInterstitialLoaded) {
            TBLLogger.d(TAG, "[ZeroImpl] interstitial: showing (pageEvent.$eventName)")
            // The show runs in a later main-looper message, while the counter is reset immediately
            // below.
            mainHandler.post {
                classicPage?.showInterstitial()
            }
            trigger.resetCount()
        } else {
            TBLLogger.d(TAG, "[ZeroImpl] interstitial: pageEvent.$eventName reached threshold but ad not loaded — will retry on next event")
        }
    }

    /**
     * Maps the external [TBLPageEventTracker.PageEventType] to the trigger-scoped
     * [TBLInterstitialTrigger.PageEventType] used for trigger matching.
     */
    private fun observedTriggerType(type: TBLPageEventTracker.PageEventType): TBLInterstitialTrigger.PageEventType = when (type) {
        // The when must cover every tracker enum constant, so a new tracker type fails to compile
        // here until it is mapped.
        TBLPageEventTracker.PageEventType.CREATED -> TBLInterstitialTrigger.PageEventType.CREATED
        TBLPageEventTracker.PageEventType.DESTROYED -> TBLInterstitialTrigger.PageEventType.DESTROYED
    }

    private fun buildInitEventStatus(): String {
        // Default ", " separator, e.g. "interstitial initialized with triggers:
        // onBackToForeground, onPageEvent(created, N=3)".
        val triggerDescriptions = config.triggers.joinToString { trigger ->
            when (trigger) {
                is TBLInterstitialTrigger.BackToForeground ->
                    TBLInterstitialTrigger.TYPE_BACK_TO_FOREGROUND

                is TBLInterstitialTrigger.PageEvent ->
                    "${TBLInterstitialTrigger.TYPE_PAGE_EVENT}(${trigger.eventType.name.lowercase()}, N=${trigger.numberOfEvents})"

                else -> ""
            }
        }
        return "$FEATURE_INIT_EVENT_STATUS$triggerDescriptions"
    }

    private companion object {
        /**
         * Default debounce window for page events (milliseconds).
         */
        const val DEFAULT_DEBOUNCE_MS = 500L

        /**
         * Default cooldown window (minutes) applied after an interstitial is dismissed.
         */
        const val DEFAULT_COOLDOWN_MINUTES = 5L

        const val FEATURE_NAME = "interstitial"

        val TAG = TBLInterstitialZeroImplFeature::class.java.simpleName

        const val FEATURE_INIT_EVENT_STATUS = "$FEATURE_NAME initialized with triggers: "
    }
}
