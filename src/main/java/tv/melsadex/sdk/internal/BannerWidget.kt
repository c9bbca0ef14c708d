/*
 * Hosts the banner bridge page in a WebView and turns JSON messages from that page into clicks,
 * placement events, error reports and a shared bridge-parameter value. The BridgeWidget base
 * receives its URL builder, parser, error reporter and browser launcher from the constructor, and
 * this class supplies the page name, URL source tag, bridge object and WebView client. Control
 * starts in init, which sets up the view and loads the bridge; messages then arrive through
 * handleMessage, and click output leaves through the listener. Height data goes back to the page
 * through scriptSender, and window attach and detach start and stop height updates.
 */
package tv.melsadex.sdk.internal

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONException
import org.json.JSONObject
import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementBanner
import tv.melsadex.sdk.utils.logger.MelsadexLog
import unnamed.BannerAction
import unnamed.BannerTask
import unnamed.EventTask
import unnamed.ScriptAction

/**
 * Banner-specific BridgeWidget subclass.
 *
 * Handles messages from the bridge page (clicks, events, settings, errors,
 * bridge parameters) and reports recommendation and organic clicks to its listener.
 * Lifecycle hooks: onAttachedToWindow starts height polling, onDetachedFromWindow
 * removes the pending height update.
 */
internal class BannerWidget(
    context: Context,
    private val widgetConfig: BannerWidgetConfig,
    @JvmField val placement: MelsadexAdPlacementBanner,
    private val listener: MelsadexAdPlacementBanner?
) : BridgeWidget(
    context,
    UserAgentWebViewConfigurer.instance,
    BrowserIntentLauncher.INSTANCE,
    OrganicClickReporter.instance,
    OutbrainErrorReporter(context, widgetConfig.installationKey, widgetConfig.widgetId),
    JsonBridgeParser.INSTANCE,
    WidgetUrlBuilder(ScreenMetrics(context), AppContextHolder(context), Placeholder())
) {

    // Delayed runnable, started once the widget is set up
    @JvmField val delayedTask = InterstitialEventDispatcher(
        arrayOf<PlacementEventListener>(
            BannerAction(20, this),
            BannerTask(18, this)
        )
    )

    // Sends JavaScript to the bridge page
    @JvmField internal val scriptSender: BannerScriptSender = WebViewController(
        ScriptAction(16, this)
    )

    /**
     * The WebView is configured and initialized before loadBridge, so the bridge page loads into a
     * view that is already set up; the delayed runnable is posted last, so its timeoutMillis count
     * from after loading has started.
     */
    init {
        configureView(this, 0)
        initWebView()
        loadBridge()
        delayedTask.handler.postDelayed(delayedTask.timeoutTask, delayedTask.timeoutMillis)
    }

    override fun setupWebViewClient(view: WebView) {
        view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Only top-level navigations away from the bridge page are taken over: they go to
                // handleNavigation, and returning true keeps the WebView on the bridge page, while
                // subframe requests and bridge URLs return false and load normally.
                if (request.isForMainFrame) {
                    val url = request.url
                    if (!BridgeWidget.isBridgeUrl(url)) {
                        this@BannerWidget.handleNavigation(url)
                        return true
                    }
                }
                return false
            }
        }
    }

    override fun createBridge(): BridgeCallback = BridgeMessageHandler(this)

    /**
     * Marks the base URL parameters with the source value "banner".
     */
    override fun resolveUrl(base: WidgetUrlParams): WidgetUrlParams =
        WidgetUrlParams.withSource(base, "banner")

    override fun getBridgePath(): String = "index.html"

    override fun getConfig(): BridgeWidget.WidgetConfig = widgetConfig

    /**
     * The third view-data argument is always 0; the cast holds because scriptSender is always
     * built as a WebViewController.
     */
    override fun updateHeight(contentHeight: Int, scrollHeight: Int, bannerHeight: Int) {
        (scriptSender as WebViewController).setViewData(contentHeight, scrollHeight, 0, bannerHeight)
    }

    /**
     * Scripts are handed to the listener as a recommendation click rather than run in the WebView;
     * with a null listener they are dropped.
     */
    override fun injectScript(script: String) {
        listener?.onRecClick(script)
    }

    // Override onBridgeMessage to dispatch organic click to listener
    override fun onBridgeMessage(trueUrl: String) {
        listener?.onOrganicClick(trueUrl)
    }

    /**
     * Each key is checked on its own, so one message can carry several of url, event, settings,
     * errorMsg and bridgeParams, handled in that order; a JSONException stops at the failing key,
     * leaving later keys unhandled, and is both logged and reported.
     */
    fun handleMessage(json: JSONObject) {
        try {
            if (json.has("url")) {
                val urlResult = parser.parseUrlResult(json)
                handleClick(urlResult.url, urlResult.orgUrl)
            }
            if (json.has("event")) {
                val eventResult: BridgeParser.EventResult?
                val hasRawEvent = json.optJSONObject("event") != null
                // An "event" value holding a JSON object goes through parseNamedEvent, and any
                // other value goes through parseEvent; a null result drops the event.
                if (hasRawEvent) {
                    eventResult = parser.parseNamedEvent(json)
                } else {
                    eventResult = parser.parseEvent(json)
                }
                eventResult?.let {
                    val eventType = it.name
                    val eventData = it.data
                    mainHandler.post(EventTask(7, this, eventType, eventData))
                }
            }
            // Only the settings object is kept: {"url":"…","settings":{"x":1}} posts event data
            // {"settings":{"x":1}} under the first WIDGET_SETTINGS name, and a non-object value is
            // ignored.
            if (json.has("settings")) {
                val settingsJson = json.optJSONObject("settings")
                if (settingsJson != null) {
                    val eventName = PlacementEvent.WIDGET_SETTINGS.eventNames.first()
                    val data = JSONObject().put("settings", settingsJson)
                    mainHandler.post(EventTask(7, this, eventName, data))
                }
            }
            if (json.has("errorMsg")) {
                val errorMsg = parser.parseError(json)
                errorReporter.reportError(errorMsg)
            }
            if (json.has("bridgeParams")) {
                // Stored in a static field of SfWebView, so the last value received from any
                // widget replaces earlier ones.
                SfWebView.bridgeParams = json.getString("bridgeParams")
            }
        } catch (e: JSONException) {
            MelsadexLog.e("BridgeWidget", "Error parsing JS message: ${e.message}")
            errorReporter.reportError("Bridge: JSON parse error - ${e.message}")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (scriptSender as WebViewController).startHeightPolling(200)
        scheduleHeightUpdate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the pending height update so it does not run while detached; nulling it lets the
        // next attach schedule a fresh one.
        heightUpdater?.let { mainHandler.removeCallbacks(it) }
        heightUpdater = null
    }

    /**
     * Declares the same two callbacks that injectScript and onBridgeMessage invoke on the
     * listener.
     */
    interface BannerClickListener {
        fun onRecClick(script: String?)
        fun onOrganicClick(url: String?)
    }

    companion object
}
