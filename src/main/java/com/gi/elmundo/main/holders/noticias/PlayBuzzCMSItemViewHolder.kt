package com.gi.elmundo.main.holders.noticias

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementPlayBuzz

/**
 * Cell of a PlayBuzz embed: a web view that loads the embed script for the element's id. The
 * progress view shows until the page has finished loading.
 */
@SuppressLint("SetJavaScriptEnabled")
class PlayBuzzCMSItemViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val webView: WebView? = itemView.findViewById(R.id.ue_cms_item_detail_webview)
    private val progressView: View? = itemView.findViewById(R.id.progress_loader)
    private val errorView: View? = itemView.findViewById(R.id.webview_error)

    fun onBindViewHolderPlayBuzzCell(element: ElementPlayBuzz?) {
        val webView = webView ?: return
        val id = element?.id
        // Without an id there is nothing to embed.
        if (id.isNullOrEmpty()) {
            itemView.visibility = View.GONE
            return
        }
        itemView.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
        progressView?.visibility = View.VISIBLE

        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressView?.visibility = View.GONE
            }
        }

        // The id is HTML-encoded so quotes or angle brackets in it cannot end the data-id
        // attribute. The script adds the SDK tag only once per document.
        val htmlData = "<script>(function(d,s,id){var js,fjs=d.getElementsByTagName(s)[0];if(d.getElementById(id))return;" +
                "js=d.createElement(s);js.id=id;js.src='https://embed.playbuzz.com/sdk.js';fjs.parentNode.insertBefore(js,fjs);}" +
                "(document,'script','playbuzz-sdk'));</script><div class=\"playbuzz\" data-id=\"" +
                TextUtils.htmlEncode(id) + "\"></div>"
        webView.loadDataWithBaseURL("https://embed.playbuzz.com", htmlData, "text/html", "UTF-8", null)
    }

    companion object {
        @JvmStatic
        fun onCreateViewHolderPlayBuzzCell(viewGroup: ViewGroup?): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(viewGroup!!.context).inflate(R.layout.ue_cell_webview, viewGroup, false)
            return PlayBuzzCMSItemViewHolder(view)
        }
    }
}
