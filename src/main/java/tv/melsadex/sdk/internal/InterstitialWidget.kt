/*
 * Hosts the interstitial bridge page in a WebView and hands navigations, popup windows and
 * main-frame load errors to the widget and its listener. Init configures the view with a white
 * background, loads the bridge and posts a timeout runnable that only destroy cancels. The WebView
 * client shares two volatile flags: a main-frame error sets both, page start clears one, and a
 * clean page finish clears the other, so each run of failures is reported once. Popups are caught
 * through onCreateWindow and passed to PopupWebViewClient. Destroy tears everything down once, and
 * a companion hook lets tests answer requests.
 */
package tv.melsadex.sdk.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Message
import android.view.MotionEvent
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementInterstitial
import tv.melsadex.sdk.utils.logger.MelsadexLog
import unnamed.ScriptAction
import unnamed.ErrorTask
import unnamed.TimeoutAction

/**
 * Interstitial-specific BridgeWidget subclass.
 *
 * Reports navigation clicks to its listener and lets a touch handler
 * decide about touch events before the default handling.
 */
internal class InterstitialWidget(
    context: Context,
    private val widgetConfig: InterstitialWidgetConfig,
    @JvmField val placement: MelsadexAdPlacementInterstitial,
    private val listener: MelsadexAdPlacementInterstitial?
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
    @JvmField val timeoutTask = InterstitialEventDispatcher(
        arrayOf<PlacementEventListener>(
            TimeoutAction(2, this)
        )
    )

    // Interstitial-specific: error tracking with flags
    @Volatile
    private var errorReported: Boolean = false
    /**
     * This flag is set by a main-frame error and cleared at each page start; it decides whether
     * onPageFinished may re-arm error reporting.
     */
    @Volatile
    private var mainFrameFailed: Boolean = false

    // Decides whether a touch event is consumed before the default handling
    @JvmField val touchHandler = SwipeTouchHandler()

    // Sends JavaScript to the bridge page
    @JvmField internal val scriptSender: MessageBridge = JsEventReporter(
        ScriptAction(16, this)
    )

    /**
     * The WebView gets a white background before the bridge page starts loading, and the timeout
     * runnable is posted only after loading begins.
     */
    init {
        configureView(this, -1)
        webView.setBackgroundColor(Color.WHITE)
        initWebView()
        loadBridge()
        timeoutTask.handler.postDelayed(timeoutTask.timeoutTask, timeoutTask.timeoutMillis)
    }

    // Popup windows open in a temporary WebView that hands their URL over as a navigation
    override fun setupWebChromeClient(view: WebView) {
        // Without multiple-window support the WebView does not call onCreateWindow, so
        // target=_blank links and window.open would not reach the popup handling below.
        view.settings.setSupportMultipleWindows(true)
        view.webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap? {
                // Returns a black 50x50 RGB_565 bitmap as the poster shown before a video plays.
                return Bitmap.createBitmap(50, 50, Bitmap.Config.RGB_565)
            }

            override fun onCloseWindow(window: WebView) {
                window.destroy()
            }

            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // A message without a WebViewTransport refuses the new window. Otherwise a fresh
                // WebView with PopupWebViewClient is handed back through the transport and
                // sendToTarget, and that client forwards the popup's first URL to handleNavigation
                // and destroys the popup.
                val transport = resultMsg.obj as? WebView.WebViewTransport ?: return false
                val popupWebView = WebView(view.context)
                popupWebView.webViewClient = PopupWebViewClient(this@InterstitialWidget, popupWebView)
                transport.webView = popupWebView
                resultMsg.sendToTarget()
                return true
            }
        }
    }

    override fun setupWebViewClient(view: WebView) {
        view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (request.isForMainFrame) {
                    val url = request.url
                    if (!BridgeWidget.isBridgeUrl(url)) {
                        this@InterstitialWidget.handleNavigation(url)
                        return true
                    }
                }
                return false
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures count, so a failed image or script leaves both flags
                // alone. errorReported stays true until a page finishes with no main-frame error,
                // and nothing is reported after destroy.
                if (request.isForMainFrame) {
                    mainFrameFailed = true
                }
                if (request.isForMainFrame && !destroyed && !errorReported) {
                    MelsadexLog.e("InterstitialWidget", "Main frame error: ${error.description} for ${request.url}")
                    errorReporter.reportError("WebView error: ${error.description} for ${request.url}")
                    errorReported = true
                    // Continue on the main thread
                    mainHandler.post(ErrorTask(2, this@InterstitialWidget))
                }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Reset the main-frame failure flag at navigation start
                mainFrameFailed = false
            }

            // Trace: load A fails, setting both flags, and A finishing leaves errorReported true;
            // page B then starts, clearing mainFrameFailed, and finishes, clearing errorReported,
            // so the next main-frame failure is reported again.
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Only reset errorReported if main frame succeeded (not just any page load)
                if (!mainFrameFailed) {
                    errorReported = false
                }
            }

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                // A test interceptor that returns a response short-circuits the request; a null
                // result falls through to the default handling.
                val interceptor = requestInterceptor?.invoke(request)
                if (interceptor != null) {
                    return interceptor
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    override fun createBridge(): BridgeCallback = InterstitialJsInterface(this)

    override fun resolveUrl(base: WidgetUrlParams): WidgetUrlParams =
        WidgetUrlParams.withSource(base, "interstitial")

    override fun getBridgePath(): String = "interstitials.html"

    override fun getConfig(): BridgeWidget.WidgetConfig = widgetConfig

    /**
     * Example: heights 300, 500 and 120 send "OBBridge.viewHandler.setViewData(300, 500, 0, 120)";
     * the cast holds because scriptSender is always built as a JsEventReporter.
     */
    override fun updateHeight(contentHeight: Int, scrollHeight: Int, bannerHeight: Int) {
        (scriptSender as JsEventReporter).dispatcher.send(
            "OBBridge.viewHandler.setViewData($contentHeight, $scrollHeight, 0, $bannerHeight)"
        )
    }

    /**
     * Scripts go to the listener as navigation clicks; with a null listener they are dropped.
     */
    override fun injectScript(script: String) {
        listener?.onNavigationClick(script)
    }

    // Stops the pending delayed runnable and tears down the WebView
    fun destroy() {
        // The timeout is cancelled before the destroyed check, so every call stops the timeout
        // runnable even on a widget already torn down; the rest runs only once.
        timeoutTask.handler.removeCallbacks(timeoutTask.timeoutTask)
        if (destroyed) {
            return
        }
        destroyed = true
        heightUpdater = null
        // Clearing all handler callbacks and messages drops pending height updates and error tasks
        // before the WebView goes away.
        mainHandler.removeCallbacksAndMessages(null)
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.removeJavascriptInterface("ReactNativeWebView")
        // The WebView is taken out of the view hierarchy before destroy, as Android expects for
        // WebView teardown, and the executor is stopped last with shutdownNow, which interrupts
        // running work.
        if (webView.parent != null) {
            removeView(webView)
        }
        webView.destroy()
        executor.shutdownNow()
        MelsadexLog.d("BridgeWidget", "Widget destroyed")
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The touch handler gets the event with a lambda that runs the default handling; a null
        // result means it left the event alone, so the default handling runs.
        val result = touchHandler.handleTouch(event, parent) {
            super.onTouchEvent(event)
        }
        return result ?: super.onTouchEvent(event)
    }

    interface NavigationClickListener {
        fun onNavigationClick(url: String)
    }

    companion object {
        // Interceptor for testing - allows tests to provide mock WebResourceResponse
        private var requestInterceptor: ((WebResourceRequest) -> WebResourceResponse?)? = null

        /**
         * Stores the hook in the companion, so it applies to every InterstitialWidget; passing
         * null removes it.
         */
        @JvmStatic
        fun setRequestInterceptorForTesting(interceptor: ((WebResourceRequest) -> WebResourceResponse?)?) {
            requestInterceptor = interceptor
        }
    }
}
