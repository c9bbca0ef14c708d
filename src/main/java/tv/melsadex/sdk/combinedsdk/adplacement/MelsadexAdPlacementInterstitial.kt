/*
 * Loads an interstitial ad into a widget that sits invisible inside the host activity's content
 * view, and later hands that widget over to a full-screen activity. loadAd creates and attaches
 * the widget, and page events passed to onEvent set readiness, the cache-expiry timer and the OM
 * session. show registers this object in InterstitialFullScreenActivity's static callback map
 * under a new id. The activity then calls back in order: onActivityReady, onActivityStarted, the
 * present callbacks and finally onDismissed, which tears everything down. Shared state is limited
 * to isReady, the widget, its container, the activity callback and the expiry timer.
 */
package tv.melsadex.sdk.combinedsdk.adplacement

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.json.JSONObject
import tv.melsadex.sdk.MelsadexSDK
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.config.InterstitialWidgetSettings
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementInterstitialConfig
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement
import tv.melsadex.sdk.combinedsdk.om.InterstitialOMSessionManager
import tv.melsadex.sdk.internal.InterstitialWidget
import tv.melsadex.sdk.internal.InterstitialWidgetConfig
import tv.melsadex.sdk.internal.JsEventReporter
import tv.melsadex.sdk.internal.MessageBridge
import tv.melsadex.sdk.internal.PlacementEvent
import tv.melsadex.sdk.internal.PlacementEventMapper
import tv.melsadex.sdk.internal.WidgetHost
import tv.melsadex.sdk.utils.ActivityContexts
import tv.melsadex.sdk.utils.logger.MelsadexLog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * One instance serves as the widget's event host, its navigation-click listener and the
 * full-screen activity's callback, and it owns at most one widget at a time, because loadAd always
 * cleans up before creating a new one.
 */
internal class MelsadexAdPlacementInterstitial(
    private val context: Context,
    val config: MelsadexAdPlacementInterstitialConfig,
    private val delegate: MelsadexAdPlacementEventsDelegate?
) : MelsadexAdPlacement<MelsadexAdPlacementInterstitialConfig, Unit>, InterstitialWidget.NavigationClickListener, InterstitialFullScreenActivity.PlacementCallback,
    WidgetHost {

    companion object {
        private const val TAG = "MelsadexAdPlacementInterstitial"
        private const val PREFS_SUFFIX = "_preferences"
        /**
         * Public key under which the cache TTL is written to the app's default preferences file,
         * and only when test mode is on.
         */
        const val PREFS_KEY_AD_CACHE_TTL = "melsadex_interstitial_ad_cache_ttl"
        private const val OMID_PARTNER_NAME = "ExampleOmPartner"
        private const val REASON_ROOT_VIEW_NULL = "Root view is null"
        private const val REASON_AD_EXPIRED = "Ad expired"
        private const val KEY_REASON = "reason"
        private const val KEY_URL = "url"
        private const val KEY_SETTINGS = "settings"
    }

    /**
     * Volatile so that a show call on another thread sees the latest value, which is set by FILL
     * and cleared by failures, expiry, dismissal and clean.
     */
    @Volatile
    var isReady: Boolean = false
        private set

    private var widget: InterstitialWidget? = null
    /**
     * An invisible full-size FrameLayout that holds the widget inside the activity's content view
     * between loading and display.
     */
    private var tempContainer: FrameLayout? = null
    /**
     * Non-null only between onActivityReady and dismissal or clean; its presence means the ad is
     * on screen, which blocks expiry rescheduling and enables requestDismiss.
     */
    private var activityCallback: InterstitialFullScreenActivity.ActivityCallback? = null
    private var omSessionManager: InterstitialOMSessionManager? = null
    private var lifecycleObserver: LifecycleEventObserver? = null
    /**
     * The handler runs on the main looper, so expiry runs on the UI thread; one shared Runnable
     * instance lets removeCallbacks cancel exactly the pending expiry.
     */
    private val expiryHandler = Handler(Looper.getMainLooper())
    private val expiryRunnable = Runnable { handleAdExpiry() }
    /**
     * Defaults until a WIDGET_SETTINGS event replaces them: a 3600 s (one hour) cache TTL, a 5 s
     * fill timeout, no dismiss on click.
     */
    private var widgetSettings = InterstitialWidgetSettings(
        adCacheTTLSeconds = 3600L,
        fillTimeoutSeconds = 5L,
        closeAdAfterClick = false
    )

    /**
     * Clears readiness and reports FAILED with the expiry reason, but leaves the widget attached;
     * a later show then returns false until loadAd or clean runs.
     */
    internal fun handleAdExpiry() {
        MelsadexLog.d(TAG, "Ad cache TTL expired")
        cancelExpiryTimer()
        isReady = false
        delegate?.onPlacementEvent(
            this,
            MelsadexAdPlacementEventName.FAILED,
            mapOf(KEY_REASON to REASON_AD_EXPIRED)
        )
    }

    internal fun widgetSettingsForTesting(): InterstitialWidgetSettings =
        widgetSettings

    /**
     * Copies the config field by field, in constructor order, and uses "direct" when
     * integrationType is null.
     */
    private fun MelsadexAdPlacementInterstitialConfig.toInterstitialWidgetConfig(): InterstitialWidgetConfig =
        InterstitialWidgetConfig(
            articleUrl,
            widgetId,
            widgetIndex,
            installationKey,
            userId,
            darkMode,
            extId,
            extSecondaryId,
            obPubImp,
            floorPrice,
            integrationType ?: "direct"
        )

    /**
     * On failure the placement reports FAILED and calls clean, which destroys the widget that
     * loadAd has just created.
     */
    private fun attachWidgetToActivity() {
        val activity = ActivityContexts.findActivity(context)
        if (activity == null) {
            MelsadexLog.e(
                TAG,
                "Cannot attach widget: context is not an Activity, context type=${context::class.java.name}"
            )
            delegate?.onPlacementEvent(
                this,
                MelsadexAdPlacementEventName.FAILED,
                mapOf(KEY_REASON to "Context is not an Activity")
            )
            clean()
            return
        }

        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        if (rootView == null) {
            MelsadexLog.e(TAG, "Cannot attach widget: rootView is null")
            delegate?.onPlacementEvent(
                this,
                MelsadexAdPlacementEventName.FAILED,
                mapOf(KEY_REASON to REASON_ROOT_VIEW_NULL)
            )
            clean()
            return
        }

        // INVISIBLE rather than GONE, so the container and widget still get a full-size layout
        // while nothing is drawn.
        tempContainer = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            visibility = View.INVISIBLE
        }
        widget?.also {
            MelsadexLog.d(TAG, "attachWidgetToActivity: adding widget to container")
            tempContainer?.addView(it)
            rootView.addView(tempContainer)
            MelsadexLog.d(TAG, "Widget attached (off-screen) to activity")
        } ?: MelsadexLog.e(TAG, "attachWidgetToActivity: widget is null!")
    }

    /**
     * Removes the widget from whatever parent it has, whether that is the temporary container or
     * another layout, so a repeated call does nothing once the parents are null.
     */
    private fun detachWidgetFromActivity() {
        widget?.also { (it.parent as? ViewGroup)?.removeView(it) }
        tempContainer?.also { (it.parent as? ViewGroup)?.removeView(it) }
        tempContainer = null
        MelsadexLog.d(TAG, "Widget detached from activity")
    }

    /**
     * Reading this property has a side effect: it detaches the widget so the caller can add it to
     * a new parent. A read while the widget is shown full screen would pull it out of that layout.
     */
    override val webView: View?
        get() {
            detachWidgetFromActivity()
            return widget
        }

    // region PlacementCallback
    override fun onPresented() {
        // The height update is requested only once the ad is presented, when the widget is inside
        // its final layout.
        widget?.scheduleHeightUpdate()
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.PRESENTED, null)
    }

    override fun onWillPresent() {
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.WILL_PRESENT, null)
    }

    /**
     * The callback is stored before the page is told to "render" and then "show", so a close
     * button tap that arrives in response can already request dismissal.
     */
    override fun onActivityReady(callback: InterstitialFullScreenActivity.ActivityCallback) {
        this.activityCallback = callback
        widget?.also { MessageBridge.MessageBridgeHelper.send(it.scriptSender as JsEventReporter, "render") }
            ?: MelsadexLog.w(TAG, "sendRender: widget is null")
        widget?.also { MessageBridge.MessageBridgeHelper.send(it.scriptSender as JsEventReporter, "show") }
    }

    /**
     * The impression fires at once if the OM session has started. If the session is still IDLE or
     * WAITING, pendingImpression is set on the manager instead. Any other state is logged and
     * dropped.
     */
    override fun onActivityStarted() {
        val manager = omSessionManager
        if (manager != null) {
            when (val state = manager.state) {
                InterstitialOMSessionManager.State.STARTED ->
                    manager.fireImpression()
                InterstitialOMSessionManager.State.IDLE,
                InterstitialOMSessionManager.State.WAITING -> {
                    manager.pendingImpression = true
                    MelsadexLog.d("InterstitialOMSessionManager", "requestImpression — session not ready, queued")
                }
                else ->
                    MelsadexLog.d("InterstitialOMSessionManager", "requestImpression — ignored (state=$state)")
            }
        }
        startLifecycleObserver()
    }

    override fun onWillDismiss() {
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.WILL_DISMISS, null)
    }

    /**
     * Same teardown as clean, except that DISMISSED reaches the delegate before activityCallback
     * is cleared. The widget is detached before it is destroyed.
     */
    override fun onDismissed() {
        stopLifecycleObserver()
        cancelExpiryTimer()
        omSessionManager?.cancelSession()
        omSessionManager = null

        isReady = false
        detachWidgetFromActivity()
        widget?.destroy()
        widget = null

        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.DISMISSED, null)
        activityCallback = null
    }
    // endregion

    fun show(context: Context): Boolean {
        // Needs both readiness and a widget. The expiry timer is cancelled so that a displayed ad
        // cannot expire.
        if (isReady && widget != null) {
            cancelExpiryTimer()
            // The atomic counter gives each show a unique id, so the activity can look up this
            // placement from the static map by the intent extra.
            val placementId = InterstitialFullScreenActivity.nextPlacementId.incrementAndGet()
            InterstitialFullScreenActivity.placementCallbacks[placementId] = this
            val intent = Intent(context, InterstitialFullScreenActivity::class.java).apply {
                putExtra("intent_interstitial_placement_id", placementId)
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
                // not an Activity, such as the application context.
                if (ActivityContexts.findActivity(context) == null) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
            return true
        }
        MelsadexLog.w(TAG, "Cannot show interstitial: ad not ready")
        return false
    }

    /**
     * Can be called repeatedly: every step checks for null or removes a callback or observer that
     * may already be gone.
     */
    fun clean() {
        stopLifecycleObserver()
        cancelExpiryTimer()
        omSessionManager?.cancelSession()
        omSessionManager = null
        detachWidgetFromActivity()
        widget?.destroy()
        widget = null
        isReady = false
        activityCallback = null
    }

    // region WidgetHost + NavigationClickListener
    override fun loadAd() {
        // Runs clean first, so a repeated load drops the old widget, timer, OM session and
        // observer before building a new one.
        clean()
        val widgetConfig = config.toInterstitialWidgetConfig()
        MelsadexLog.d(TAG, "loadAd: config url=${widgetConfig.articleUrl}, widgetId=${widgetConfig.widgetId}")

        // This object is passed twice, once as the widget's host and once as its navigation-click
        // listener.
        val newWidget = InterstitialWidget(context, widgetConfig, this, this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        MelsadexLog.d(TAG, "loadAd: InterstitialWidget created")
        widget = newWidget

        attachWidgetToActivity()
    }

    override fun onEvent(event: PlacementEvent, data: JSONObject?) {
        MelsadexLog.d(TAG, "onEvent: $event, data: $data")
        when (event) {
            // FILL sets readiness before it starts the timer, so a later WIDGET_SETTINGS event can
            // reschedule the timer. The TTL in force at this moment is used.
            PlacementEvent.FILL -> {
                isReady = true
                scheduleExpiryTimer()
                startOmSession()
                event.eventName?.also { delegate?.onPlacementEvent(this, it, null) }
            }
            // NO_FILL, TIMEOUT and ERROR each cancel the timer, clear readiness and pass the raw
            // data to the mapper for the delegate.
            PlacementEvent.NO_FILL -> {
                cancelExpiryTimer()
                isReady = false
                PlacementEventMapper.dispatchPlacementEvent(event, this, delegate, data)
            }
            PlacementEvent.TIMEOUT -> {
                cancelExpiryTimer()
                isReady = false
                PlacementEventMapper.dispatchPlacementEvent(event, this, delegate, data)
            }
            PlacementEvent.ERROR -> {
                cancelExpiryTimer()
                isReady = false
                PlacementEventMapper.dispatchPlacementEvent(event, this, delegate, data)
            }
            PlacementEvent.RENDERED -> {
                event.eventName?.also { delegate?.onPlacementEvent(this, it, null) }
            }
            PlacementEvent.VIEWABILITY -> {
                event.eventName?.also { delegate?.onPlacementEvent(this, it, null) }
            }
            PlacementEvent.CLOSE_BUTTON_CLICK -> {
                MelsadexLog.d(TAG, "close-button-click: user tapped close")
                // Does nothing unless the full-screen activity has registered its callback.
                activityCallback?.requestDismiss()
            }
            PlacementEvent.ADCHOICES_CLICK -> {
                MelsadexLog.d(TAG, "adchoices-click: user tapped AdChoices")
                val url = data?.optString(KEY_URL)
                // A missing or empty url is ignored.
                if (!url.isNullOrEmpty()) {
                    openUrlInCustomTab(Uri.parse(url))
                }
            }
            // If settings arrive after FILL but before show, the timer restarts with the new TTL
            // counted from that moment. For example, FILL at 0 s and a TTL of 600 at 10 s give
            // expiry at 610 s.
            PlacementEvent.WIDGET_SETTINGS -> {
                val settings = data?.optJSONObject(KEY_SETTINGS)
                MelsadexLog.d(TAG, "widget-settings: $settings")
                // When the payload has no settings object, the current settings stay unchanged.
                settings?.also { applyWidgetSettings(it) }
            }
            else -> Unit
        }
    }

    /**
     * The click is reported back to the page with its url, then to the delegate as CLICKED, and it
     * dismisses the ad only if closeAdAfterClick is set and the ad is on screen.
     */
    override fun onNavigationClick(url: String) {
        MelsadexLog.d(TAG, "onNavigationClick: $url")
        widget?.also {
            val payload = JSONObject().put(KEY_URL, url)
            (it.scriptSender as JsEventReporter).reportEvent(payload, "click", true)
        }
        delegate?.onPlacementEvent(this, MelsadexAdPlacementEventName.CLICKED, mapOf(KEY_URL to url))
        if (widgetSettings.closeAdAfterClick) {
            activityCallback?.requestDismiss()
        }
    }
    // endregion

    private fun scheduleExpiryTimer() {
        // Cancelling first keeps at most one expiry pending; the default TTL of 3600 s becomes a
        // delay of 3,600,000 ms.
        cancelExpiryTimer()
        expiryHandler.postDelayed(expiryRunnable, TimeUnit.SECONDS.toMillis(widgetSettings.adCacheTTLSeconds))
    }

    private fun cancelExpiryTimer() {
        expiryHandler.removeCallbacks(expiryRunnable)
    }

    private fun applyWidgetSettings(settingsJson: JSONObject) {
        widgetSettings = InterstitialWidgetSettings.fromJson(settingsJson)
        rescheduleExpiryTimerIfNeeded(widgetSettings.adCacheTTLSeconds)
        writeAdCacheTTLToPrefsIfTestMode(widgetSettings.adCacheTTLSeconds)
    }

    private fun rescheduleExpiryTimerIfNeeded(ttlSeconds: Long) {
        // The timer is restarted only for an ad that is ready and not on screen, since show has
        // already cancelled the timer for a displayed ad.
        if (isReady && activityCallback == null) {
            cancelExpiryTimer()
            expiryHandler.postDelayed(expiryRunnable, TimeUnit.SECONDS.toMillis(ttlSeconds))
        }
    }

    private fun writeAdCacheTTLToPrefsIfTestMode(ttlSeconds: Long) {
        if (!MelsadexSDK.testMode) return
        // The package name plus "_preferences" is the name Android uses for an app's default
        // SharedPreferences file.
        val prefsName = context.packageName + PREFS_SUFFIX
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .edit()
            .putLong(PREFS_KEY_AD_CACHE_TTL, ttlSeconds)
            .apply()
    }

    private fun openUrlInCustomTab(url: Uri) {
        try {
            CustomTabsIntent.Builder()
                .build()
                .launchUrl(context, url)
        } catch (_: Exception) {
            // Best effort: no-op if Custom Tab cannot be opened
        }
    }

    private fun startLifecycleObserver() {
        // This guard stops a second onActivityStarted from registering a second observer.
        if (lifecycleObserver != null) return
        // The observer is registered on ProcessLifecycleOwner, so it reacts to the whole app
        // moving to the foreground or background, not to this activity, and sends the page
        // matching messages.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> widget?.also {
                    MessageBridge.MessageBridgeHelper.send(it.scriptSender as JsEventReporter, "interstitialForeground")
                }
                Lifecycle.Event.ON_STOP -> widget?.also {
                    MessageBridge.MessageBridgeHelper.send(it.scriptSender as JsEventReporter, "interstitialBackground")
                }
                else -> Unit
            }
        }
        lifecycleObserver = observer
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    private fun stopLifecycleObserver() {
        lifecycleObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        lifecycleObserver = null
    }

    private fun startOmSession() {
        // No OM session starts without the widget's WebView. Any earlier session is cancelled
        // before the new manager replaces it.
        val wv = widget?.webView
        if (wv != null) {
            omSessionManager?.cancelSession()
            val manager = InterstitialOMSessionManager(context, wv, config.articleUrl, widget)
            // The manager moves from IDLE to WAITING before the check. evaluateJavascript passes
            // the script's result to handleOmReadiness as a JSON-encoded string, such as "true" or
            // "false".
            if (manager.state == InterstitialOMSessionManager.State.IDLE) {
                manager.state = InterstitialOMSessionManager.State.WAITING
                MelsadexLog.d("InterstitialOMSessionManager", "requestStart — checking OM JS readiness")
                if (manager.state == InterstitialOMSessionManager.State.WAITING) {
                    // Checks whether the OM SDK script is available in the page before starting the session
                    wv.evaluateJavascript("typeof OmidSessionClient !== 'undefined'") {
                        manager.handleOmReadiness(it)
                    }
                }
            }
            omSessionManager = manager
        } else {
            MelsadexLog.w(TAG, "startOmSession: webView is null, skipping")
        }
    }

}
