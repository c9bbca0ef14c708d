package tv.melsadex.sdk.internal

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

// Forwards the popup's first URL to the widget and destroys the popup WebView
internal class PopupWebViewClient(
    private val widget: InterstitialWidget,
    private val webView: WebView
) : WebViewClient() {
    /**
     * Every first URL is forwarded and the popup destroyed. Returning true stops the popup from
     * loading the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        widget.handleNavigation(request.url)
        webView.destroy()
        return true
    }
}
