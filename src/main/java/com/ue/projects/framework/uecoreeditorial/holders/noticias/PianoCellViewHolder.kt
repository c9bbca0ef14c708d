/*
 * Shows a paywall template in a WebView and turns taps inside it into purchase or login callbacks.
 * The parent holder binds the cell first. A WebViewClient installed afterwards intercepts every
 * navigation. Each URL goes through PianoManager.getUrlParams, which yields an action and a
 * template id. An action that matches one of the allowed purchase ids is reported as a
 * TemplateData purchase, and the login action is reported as a login. The host shows or hides the
 * container with displayPiano and hideView, and reads isPianoVisible and isViewHolderInit to track
 * that state.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecoreeditorial.R
import com.ue.projects.framework.uecoreeditorial.utils.inflate
import com.ue.projects.framework.uecoreeditorial.utils.piano.PianoManager

/**
 * ViewHolder that shows a Piano template inside a WebView.
 * Use the [PianoCellViewHolder.onCreateViewHolderWebViewCell] factory method to
 * create an instance of this holder.
 */
class PianoCellViewHolder(itemView: View) : WebViewCellViewHolder(itemView) {

    companion object {
        const val TAG = "PianoCellViewHolder"
        const val LOGIN_ACTION_KEY: String = "inicio_sesion"
        fun onCreateViewHolderWebViewCell(viewGroup: ViewGroup): PianoCellViewHolder {
            val view: View = viewGroup.inflate(R.layout.ue_cell_webview_piano)
            return PianoCellViewHolder(view)
        }
    }

    /**
     * Callbacks for the host. onPageFinished has an empty default, so implementers only need the
     * purchase and login handlers.
     */
    interface ItemSelected {
        fun onPurchaseSelected(data: TemplateData)
        fun onLoginSelected()
        fun onPageFinished() {}
    }

    /**
     * purchaseId is the matched purchase id. buttonName is filled with the template id parsed from
     * the tapped URL.
     */
    data class TemplateData(
        val purchaseId: String?,
        val buttonName: String?)

    /**
     * Nullable because the lookup returns null if the inflated layout has no view with this id;
     * every use below is null-safe.
     */
    private val container: RelativeLayout? = itemView.findViewById(R.id.container)
    private var isViewHolderInit = false
    private var isPianoVisible = false

    fun onBindViewHolderWebViewCell(item: CMSCell?, purchaseIds: List<String>?, templateId: String?, itemSelected: ItemSelected?) {
        super.onBindViewHolderWebViewCell(item, null, null, false)
        // Set after the parent binding and never reset in this class, so it only shows that a bind
        // has happened at least once.
        isViewHolderInit = true

        webView?.run {
            webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    itemSelected?.onPageFinished()
                    // The WebView is made visible only once the page has finished loading.
                    webView?.visibility = View.VISIBLE
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    val urlPiano = request.url.toString()
                    Log.d(TAG, "URL piano a cargar - $urlPiano")

                    val result = PianoManager.getUrlParams(urlPiano)
                    val action = result.first
                    // This local shadows the method's templateId parameter, so TemplateData
                    // carries the id parsed from the URL.
                    val templateId = result.second

                    // Example: with purchaseIds ["a","b"] and action "b" this gives (true,"b");
                    // with a null list it gives (false,"").
                    val data = validatePurchaseItem(purchaseIds, action)
                    if(data.first) {
                        val templateData = TemplateData(data.second, templateId)
                        itemSelected?.onPurchaseSelected(templateData)
                    }

                    // This check is independent of the purchase check, so an action that is both a
                    // purchase id and the login key fires both callbacks.
                    if(action == LOGIN_ACTION_KEY) {
                        itemSelected?.onLoginSelected()
                    }
                    // Returning true means the WebView never follows the tapped URL itself; the
                    // tap is only reported to the callbacks.
                    return true
                }
            }
        }
    }

    @VisibleForTesting
    internal fun validatePurchaseItem(purchaseIds: List<String>?, urlId: String?): Pair<Boolean, String> {
        var isValid = false
        var purchaseId = ""
        purchaseIds?.forEach {
            if(it == urlId) {
                isValid = true
                purchaseId = it
            }
        }
        return Pair(isValid, purchaseId)
    }

    fun displayPiano() {
        container?.visibility = View.VISIBLE
        isPianoVisible = true
    }

    fun isPianoVisible(): Boolean {
        return isPianoVisible
    }

    fun hideLoading() {
        mProgressView?.visibility = View.GONE
    }

    fun hideView() {
        container?.let {
            it.visibility = View.GONE
        }
        hideLoading()
    }

    fun isViewHolderInit() = isViewHolderInit

    fun removeMargins(removeTemplateMargins: Boolean) {
        webView?.let {
            val params = it.layoutParams as? ViewGroup.MarginLayoutParams
            params?.let { lp ->
                lp.marginStart = 0
                lp.marginEnd = 0
                it.layoutParams = lp
            }
        }

        if(removeTemplateMargins) {
            val params = itemView.layoutParams as? ViewGroup.MarginLayoutParams
            params?.let { lp ->
                val paddingMargin = -16
                lp.marginStart = paddingMargin
                lp.marginEnd = paddingMargin
                lp.leftMargin = paddingMargin
                lp.rightMargin = paddingMargin
                itemView.layoutParams = lp
            }
        }
    }
}
