/*
 * Each bind replaces any earlier ad with a fresh web view that loads the creative's HTML. Its
 * WebViewClient turns gesture-driven main-frame navigations into external browser intents. The
 * first finished page load reports the impression. clean tears all of this down and resets the
 * impression flag so the next bind can report again.
 */
package tv.melsadex.sdk.renderer

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import tv.melsadex.sdk.InReadAd

/**
 * Shows an in-read ad: its creative in a web view. The first display counts as the impression and
 * a link opened from the creative as a click (it opens in the browser).
 */
class InReadAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var ad: InReadAd? = null
    private var webView: WebView? = null
    private var impressionSent = false

    @SuppressLint("SetJavaScriptEnabled")
    fun bind(ad: InReadAd) {
        // Destroys the previous web view and cleans the previous ad before the new one is shown.
        clean()
        this.ad = ad
        val view = WebView(context)
        view.settings.javaScriptEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Sub-frame loads and navigations without a user gesture, such as scripted
                // redirects, are left to load inside the web view and are not counted as clicks.
                if (!request.isForMainFrame || !request.hasGesture()) return false
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    // Reached only when startActivity succeeds, so a device with no browser
                    // reports no click.
                    ad.listener?.onAdClicked()
                } catch (e: ActivityNotFoundException) {
                }
                // Returning true keeps the web view on the creative even when no browser could be
                // opened.
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                // onPageFinished can fire more than once per load. The flag limits the impression
                // to one per bind, and isCleaned stops it after the ad was released.
                if (!impressionSent && !ad.isCleaned) {
                    impressionSent = true
                    ad.listener?.onAdImpression()
                }
            }
        }
        view.loadDataWithBaseURL(null, ad.creative, "text/html", "UTF-8", null)
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = view
    }

    /** Removes the shown ad and releases it. */
    fun clean() {
        webView?.let {
            removeView(it)
            // Removed from the layout first so a destroyed web view is never left attached.
            it.destroy()
        }
        webView = null
        ad?.clean()
        ad = null
        impressionSent = false
    }
}
