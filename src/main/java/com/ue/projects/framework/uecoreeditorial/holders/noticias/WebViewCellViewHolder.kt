/*
 * Shows a CMS web view element, given as a URL or as inline HTML, inside a RecyclerView cell, with
 * a progress view, an error view with a retry button, and optional sizing of the WebView to its
 * content. The companion factory inflates the cell and stores the origin. The bind method
 * configures the WebView and installs a client whose callbacks drive visibility, link routing and
 * height work, then calls loadContent, which picks a loadWebview variant. When height calculation
 * is on, onPageFinished starts a loop that measures the page through JavaScript every 180 ms until
 * the reading is stable or the attempts run out. The loaded URL or HTML, the height counters and
 * the two monitoring flags are shared across binds and callbacks.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.recyclerview.widget.RecyclerView

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebView
import com.ue.projects.framework.uecoreeditorial.R
import com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener
import com.ue.projects.framework.uecoreeditorial.utils.inflate

import kotlin.math.abs

/**
 * VH para funcionalidad WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
open class WebViewCellViewHolder(itemView: View) : UEViewHolder(itemView) {

    companion object {

        const val TAG = "WebViewCellViewHolder"

        /**
         * Kotlin generates an extra overload for Java callers that omits origen. The origin stored
         * in mOrigen is later passed to onHtmlWidgetUrlClicked.
         */
        @JvmOverloads
        /**
         * Devuelve el [RecyclerView.ViewHolder] especifico de la celda
         */
        fun onCreateViewHolderWebViewCell(viewGroup: ViewGroup, origen: String? = null): RecyclerView.ViewHolder {
            return WebViewCellViewHolder(viewGroup.inflate(R.layout.ue_cell_webview)).apply {
                mOrigen = origen
            }
        }

    }

    /**
     * On touch down the WebView claims the gesture from its parent. The parent may take it back
     * once vertical movement exceeds 8 px and beats horizontal movement, for example dx=3 and
     * dy=20, so the list scrolls. Horizontal dominance above 8 px claims it again. startX and
     * startY live in the closure of each installed listener.
     */
    private fun allowOnlyHorizontalScroll() {
        var startX = 0f
        var startY = 0f

        webView?.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(event.x - startX)
                    val dy = abs(event.y - startY)
                    if (dy > dx && dy > 8) {
                        v.parent?.requestDisallowInterceptTouchEvent(false)
                    } else if (dx > dy && dx > 8) {
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the WebView still scrolls and
            // handles clicks itself.
            false
        }
    }

    /**
     * At most one of these two is non-null after a load through the single-argument loadWebview,
     * which compares against them to skip reloading the same content on rebind.
     */
    private var lastLoadedUrl: String? = null
    private var lastLoadedHtml: String? = null
    /**
     * lastMeasuredHeight is in CSS pixels plus the tolerance, while lastAppliedHeight is in device
     * pixels plus the tolerance. A value of -1 means there is no reading yet.
     */
    private var lastMeasuredHeight = -1
    private var lastAppliedHeight = -1
    private var stableCount = 0
    private var attemptCount = 0
    /**
     * Four consecutive stable readings, or ten readings of any kind, end a measurement round.
     */
    private val STABLE_THRESHOLD = 4
    private val MAX_ATTEMPTS = 10
    protected var jsInterfaceAdded = false
    internal var mOrigen: String? = null
    protected var webView: WebView? = null
    protected var errorView: ViewGroup? = null
    protected var mProgressView: View? = null
    protected var listener: WebViewStatusListener? = null // Listener para notificar cuando ha cargado el contenido.
    /**
     * isHeightMonitoring gates every measurement, and recycleHolder clears it to stop polling.
     * isHeightResolved is set when a round ends and is read in shouldInterceptRequest to start one
     * more round.
     */
    internal var isHeightMonitoring = false
    internal var isHeightResolved = false

    init {
        webView = itemView.findViewById(R.id.ue_cms_item_detail_webview)
        errorView = itemView.findViewById(R.id.webview_error)
        mProgressView = itemView.findViewById(R.id.progress_loader)
    }

    /**
     * Interface para notificar cuando se ha cargado el WebView.
     */
    interface WebViewStatusListener {
        fun onWebViewLoaded()
    }

    /**
     * Clearing isHeightMonitoring makes any pending delayed measurement return immediately.
     * lastLoadedUrl and lastLoadedHtml are kept, so rebinding the same content does not reload it.
     */
    override fun recycleHolder() {
        isHeightMonitoring = false
        webView?.apply {
            if (this.parent is ViewGroup) {
                this.removeAllViews()
            }
        }
    }

    override fun hasToPreload(): Boolean {
        return false
    }

    /**
     * This entry point always passes calculateHeight = false. The WebView then stays WRAP_CONTENT
     * and is shown on page start or finish rather than after measuring.
     */
    @JvmOverloads
    fun onBindViewHolderWebViewCell(item: CMSCell?, provider: String? = null, interactionListener: UECMSListInteractionListener? = null) {
        onBindViewHolderWebViewCell(item, provider, interactionListener, calculateHeight = false)
    }

    /**
     * The client is installed before loadContent so its callbacks see this load. calculateHeight
     * chooses between showing the page at once and revealing it only after a measured height is
     * applied.
     */
    fun onBindViewHolderWebViewCell(item: CMSCell?, provider: String?, interactionListener: UECMSListInteractionListener?, calculateHeight: Boolean = true) {
        isHeightMonitoring = calculateHeight
        // Configuración inicial
        webView?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        webView?.requestLayout()
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.allowFileAccess = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.loadsImagesAutomatically = true
        webView?.settings?.defaultTextEncodingName = "UTF-8"
        webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webView?.settings?.useWideViewPort = false
        webView?.isHorizontalScrollBarEnabled = true
        webView?.isVerticalScrollBarEnabled = false
        webView?.isScrollContainer = false
        // Disable Content Capture
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView?.setContentCaptureSession(null)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            webView?.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_NO
        }
        webView?.settings?.setGeolocationEnabled(false)
        webView?.settings?.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView?.settings?.safeBrowsingEnabled = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView?.settings?.domStorageEnabled = true
        }
        // Reintento en caso de error
        errorView?.findViewById<View>(R.id.webview_error_retry_btn)?.apply {
            setOnClickListener {
                // Olvidar la última URL cargada para forzar recarga
                lastLoadedUrl = null
                loadContent(item, provider)
            }
        }
        allowOnlyHorizontalScroll()
        // The cast throws ClassCastException unless the item view's context is an Activity.
        val client = UEWebChromeClient(context as Activity, null)
        webView?.setWebChromeClient(client)
        webView?.webViewClient = object : WebViewClient() {
            // The delayed fallback checks visibility == GONE. With a null errorView that check is
            // false, so the fallback only hides the progress view and does not show the WebView.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (!calculateHeight && (errorView == null || errorView?.visibility == View.GONE)) {
                    webView?.visibility = View.VISIBLE
                }
                /*
                 * Si la pagina se queda cargando, mostrar la WebView de todos modos pasados los segundos indicados
                 */
                mProgressView?.apply {
                    postDelayed({
                        mProgressView?.visibility = View.GONE
                        if (errorView?.visibility == View.GONE) {
                            webView?.visibility = View.VISIBLE
                        }
                    }, 8000)
                }
            }

            // On API 24 and above, server redirects return false so the WebView follows them
            // itself. An empty URL still returns true, so nothing happens.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request.isRedirect) {
                    return false
                }
                val laURL = request.url.toString()
                if (!TextUtils.isEmpty(laURL)) {
                    if (interactionListener != null) {
                        Log.d(TAG, "onHtmlWidgetUrlClicked: $laURL - origen: $mOrigen")
                        interactionListener.onHtmlWidgetUrlClicked(laURL, mOrigen)
                    } else {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(laURL)
                        try {
                            context.startActivity(i)
                        } catch (e: ActivityNotFoundException) {
                            Log.e(TAG, "No activity found for: $laURL", e)
                        }
                    }
                }
                // Apart from server redirects, returning true means the WebView never navigates by
                // itself. Every link goes to the listener, or to an external ACTION_VIEW when there
                // is no listener.
                return true
            }

            // The listener is notified before height adjustment starts, so in height mode the
            // WebView may still be hidden when onWebViewLoaded runs.
            override fun onPageFinished(view: WebView, url: String?) {
                Log.d(TAG, "onPageFinished: $url")
                if (!calculateHeight) showWebViewWhenReady()
                listener?.onWebViewLoaded()
                if (calculateHeight) startHeightAdjustment()
            }

            // Only main-frame failures switch to the error layout; failed subresources such as
            // images or scripts are only logged.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                val code = error?.errorCode
                val desc = error?.description
                val url = request?.url
                Log.e(TAG, "onReceivedError: $code - $desc - url: $url")
                // Mostrar el layout de error si hay un error al cargar el contenido.
                if (errorView != null && request != null && request.isForMainFrame()) {
                    mProgressView?.visibility = View.GONE
                    errorView?.visibility = View.VISIBLE
                    webView?.visibility = View.GONE
                }
            }

            // HTTP status errors on the main frame, for example a 404 page, swap to the error
            // layout the same way.
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                Log.e(TAG, "onReceivedHttpError: $errorResponse")
                // Mostrar el layout de error si hay un error al cargar el contenido.
                if (errorView != null && request != null && request.isForMainFrame()) {
                    mProgressView?.visibility = View.GONE
                    errorView?.visibility = View.VISIBLE
                    webView?.visibility = View.GONE
                }
            }

            // WebView calls this off the UI thread, which is why the measurement is posted to the
            // view. Clearing isHeightResolved first means further analytics requests start no new
            // round until it ends. The counters are not reset here as they are in
            // startHeightAdjustment, so the round may end after a single reading.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                if (isHeightResolved && isHeightMonitoring) {
                    if (request != null && request.url != null && request.url.host != null) {
                        if (request.url.host!!.contains("google-analytics")) {
                            val url = request.url.toString()
                            Log.d(TAG, "shouldInterceptRequest and isHeightResolved=true - url: $url")
                            isHeightResolved = false
                            webView?.post { measureAndApplyHeight(false) }
                        }
                    }
                }
                // The request itself is never altered; the super call lets WebView load it
                // normally.
                return super.shouldInterceptRequest(view, request)
            }
        }
        loadContent(item, provider)
    }

    /**
     * Cells that are not ElementWebView are ignored. A null or empty provider uses the
     * deduplicating loader, and any other provider reloads unconditionally.
     */
    protected open fun loadContent(
        item: CMSCell?,
        provider: String? = null
    ) {
        if (item is ElementWebView) {
            if (provider.isNullOrEmpty()) {
                loadWebview(item)
            } else {
                loadWebview(item, provider)
            }
        }
    }

    /**
     * Resetting to -1 makes the first reading count as a change, because its delta is always
     * larger than the tolerance.
     */
    protected fun startHeightAdjustment() {
        Log.d(TAG, "startHeightAdjustment() ejecutado $lastLoadedUrl")
        // Resetear valores de medición
        lastMeasuredHeight = -1
        lastAppliedHeight = -1
        stableCount = 0
        attemptCount = 0
        measureAndApplyHeight(false)
    }

    /**
     * Example with density 2: tolerancePx = 12*2*0.5 = 12. A first reading of 600 gives delta 601,
     * so stableCount becomes 1 and lastMeasuredHeight becomes 612. Each further reading of 600 has
     * delta 12 and counts as stable. The fourth reading reaches 4, applies 600*2+12 = 1212 px and
     * ends the round. Because of the stored offset, a reading 1 px higher (delta 11) counts as
     * stable, while one 1 px lower (delta 13) resets the count.
     */
    protected fun measureAndApplyHeight(forceApply: Boolean) {
        if (!isHeightMonitoring) return
        Log.d(TAG, "measureAndApplyHeight(forceApply=$forceApply) ejecutado")
        webView?.evaluateJavascript("(function() { return Math.max(document.body.scrollHeight, document.documentElement.scrollHeight); })();") { heightStr ->
            Log.d(TAG, "evaluateJavascript (medir altura) devuelve: $heightStr")
            try {
                // scrollHeight comes back as an integer string. A result such as "null" makes
                // toInt throw, and the catch block logs it and stops polling without setting
                // isHeightResolved.
                val contentHeightPx = heightStr?.replace("\"", "")?.toInt() ?: 0
                Log.d(TAG, "contentHeight convertido: $contentHeightPx")
                if (contentHeightPx > 0) {
                    val delta = abs(contentHeightPx - lastMeasuredHeight)
                    // If the WebView is gone, density is 0, which makes both the tolerance and the
                    // applied height 0.
                    val density = webView?.resources?.displayMetrics?.density ?: 0f
                    val tolerancePx = (12 * density * 0.5f).toInt() // Usar la mitad de 12 ya que tenemos que comparar entre alturas multiplicadas por density
                    if (!forceApply) {
                        if (delta <= tolerancePx) {
                            stableCount++
                        } else {
                            stableCount = 1
                            isHeightResolved = false
                            // No actualizar lastAppliedHeight aquí, solo lastMeasuredHeight
                            lastMeasuredHeight = contentHeightPx + tolerancePx
                            Log.d(TAG, "Cambio de altura detectado: $contentHeightPx - lastMeasuredHeight: $lastMeasuredHeight - diff: $delta - extraPadding: $tolerancePx - stableCount reiniciado")
                        }
                    }
                    val newHeight = (contentHeightPx * density).toInt()
                    Log.d(TAG, "realHeight calculado: $newHeight, lastAppliedHeight: $lastAppliedHeight")
                    // Without forceApply, a height is applied only after the threshold is reached
                    // and only if it differs by more than 4 px from the last applied one. This
                    // avoids relayouts for tiny changes.
                    if (forceApply || (stableCount >= STABLE_THRESHOLD && newHeight != lastAppliedHeight && abs(newHeight - lastAppliedHeight) > 4)) {
                        lastAppliedHeight = newHeight + tolerancePx // Actualizar lastAppliedHeight solo al aplicar la altura final
                        webView?.layoutParams?.let {
                            it.height = lastAppliedHeight
                        }
                        webView?.setLayoutParams(webView?.layoutParams)
                        Log.d(TAG, "Altura aplicada: $lastAppliedHeight")
                        showWebViewWhenReady()
                    }
                }
                // Zero-height readings also count toward MAX_ATTEMPTS, so a round lasts at most
                // about ten readings 180 ms apart.
                attemptCount++
                if (forceApply || stableCount >= STABLE_THRESHOLD || attemptCount >= MAX_ATTEMPTS) {
                    isHeightResolved = true
                    return@evaluateJavascript
                }
                webView?.postDelayed({ measureAndApplyHeight(false) }, 180)
            } catch (e: Exception) {
                Log.e(TAG, "Error al medir altura", e)
            }
        }
    }

    /**
     * The WebView stays hidden while the error layout is showing, so a late success cannot cover
     * an error.
     */
    protected fun showWebViewWhenReady() {
        // Ocultar progress cuando el WebView termina de cargar.
        if (mProgressView != null) {
            mProgressView?.visibility = View.GONE
        }
        // Mostrar el WebView si no hay error de carga.
        if (errorView == null || errorView?.visibility == View.GONE) {
            webView?.visibility = View.VISIBLE
        }
    }

    /**
     * A non-empty URL takes precedence over HTML. The progress view appears only when the content
     * differs from what was last loaded, so rebinding identical content changes nothing.
     */
    protected fun loadWebview(elementWv: ElementWebView) {
        if (if (TextUtils.isEmpty(elementWv.contentUrl)) elementWv.contentHtml != lastLoadedHtml else elementWv.contentUrl != lastLoadedUrl) {
            errorView?.visibility = View.GONE
            mProgressView?.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(elementWv.contentUrl)) {
            if (elementWv.contentUrl != lastLoadedUrl) {
                val fixedUrl = elementWv.contentUrl
                if (fixedUrl != null) {
                    webView?.loadUrl(fixedUrl)
                }
                lastLoadedUrl = elementWv.contentUrl
                lastLoadedHtml = null
            }
        } else {
            if (elementWv.contentHtml != lastLoadedHtml) {
                elementWv.contentHtml?.let {
                    // Base64 encoding keeps characters such as '#' or '%' in the HTML from being
                    // read as URL syntax. HTML content is shown immediately instead of waiting for
                    // onPageFinished.
                    webView?.loadData(Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), "text/html; charset=utf-8", "base64")
                    mProgressView?.visibility = View.GONE
                    webView?.visibility = View.VISIBLE
                }
                lastLoadedHtml = elementWv.contentHtml
                lastLoadedUrl = null
            }
        }
    }

    /**
     * This variant always reloads and never updates lastLoadedUrl or lastLoadedHtml. The provider
     * serves as the base URL, so relative links and resources in the HTML resolve against it.
     */
    protected fun loadWebview(elementWv: ElementWebView, provider: String?) {
        errorView?.visibility = View.GONE
        mProgressView?.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(elementWv.contentUrl)) {
            val fixedUrl = elementWv.contentUrl
            if (fixedUrl != null) {
                webView?.loadUrl(fixedUrl)
            }
        } else {
            elementWv.contentHtml?.let { html ->
                webView?.loadDataWithBaseURL(provider, html, "text/html", "utf-8", null)
                mProgressView?.visibility = View.GONE
                webView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The WebView is returned to WRAP_CONTENT, and a script sets body and root height to auto and
     * reads offsetHeight to force layout. The reflow script is queued before the measuring one,
     * and the counters are kept rather than reset.
     */
    protected fun measureAndApplyHeightWithRedimension() {
        if (!isHeightMonitoring) return
        Log.d(TAG, "measureAndApplyHeightWithRedimension() ejecutado $lastLoadedUrl")
        val layoutParams =  webView?.layoutParams
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        webView?.setLayoutParams(layoutParams) // Permite temporalmente que el contenido defina su tamaño real
        // Antes de medir: forzar reflow
        // Realiza un ajuste ligero de altura del body para coger bien el layout.
        webView?.evaluateJavascript("(function() {" +
                "if (!document.body || !document.documentElement) return 0;" +
                "document.body.style.height = 'auto';" +
                "document.documentElement.style.height = 'auto';" +
                "void document.body.offsetHeight;" +
                "void document.documentElement.offsetHeight;" +
                "return 1;" +
                "})();",
        null)
        measureAndApplyHeight(false)
    }
}
