/*
 * Loads an embedded tweet into a WebView. A request URL is built from a string resource using the
 * tweet id and the full screen width, with a dark theme added when the app uses one. The URL is
 * fetched through the core connections interface. The JSON response's "html" is loaded into the
 * WebView, with "provider_url" as the base URL. The progress view is hidden when the page
 * finishes, when the JSON can't be parsed, or when the request fails. Small helpers check player
 * actions, URL-decode strings and pull quoted values out of a JSON-like string.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias

import android.app.Activity
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTwitterTweet
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementWebView
import com.ue.projects.framework.uecoreeditorial.R
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.clients.UEWebChromeClient
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface
import com.ue.projects.framework.uecoreeditorial.interfaces.UEVideoFullscreenListener
import com.ue.projects.framework.uecoreeditorial.utils.Utils
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

open class TwitterTweetViewHolder(itemView: View) : UEViewHolder(itemView) {

    /**
     * Written by the fullscreen listener set on the UEWebChromeClient; in this class it is only
     * read in the debug log.
     */
    protected var mFullscreen: Boolean = false
    protected var mIntentToPlay: Boolean = false
    protected var mWebView: WebView? = itemView.findViewById(R.id.ue_cms_item_detail_webview)
    protected var mProgressView: View? = itemView.findViewById(R.id.progress_loader)
    protected var mContainer: ViewGroup? = itemView.findViewById(R.id.container)

    protected var tweetVideoUrl: String? = null

    /**
     * removeAllViews on the WebView's parent also detaches the WebView itself, so a recycled
     * holder keeps the mWebView reference while the WebView is out of the view hierarchy.
     */
    override fun recycleHolder() {
        mWebView?.parent?.let {
            (it as? ViewGroup)?.run {
                removeAllViews()
            }
        }
    }

    companion object {
        /**
         * The view is inflated with attachToRoot false because the RecyclerView attaches the item
         * view itself.
         */
        fun onCreateViewHolderTwitterTweetCell(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            val v = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.ue_cell_web_tweet, viewGroup, false)
            return TwitterTweetViewHolder(v)
        }
    }

    fun onBindViewHolderTwitterTweetCell(position: Int, item: CMSCell) {
        onBindViewHolderWebViewCell(item)
    }

    open fun onBindViewHolderWebViewCell(item: CMSCell) {
        // The item must be an ElementTwitterTweet, or this cast throws. The width comes from
        // system resources, so it is the full display width in pixels, not the holder's width.
        val url =
            context.getString(
                R.string.url_embed_tweet,
                (item as ElementTwitterTweet).id,
                Resources.getSystem().displayMetrics.widthPixels
            )
        var urlFinal: String? = url

        // In dark theme the item background is also painted dark, and the request URL gets
        // "&theme=dark" appended.
        if (Utils.isDarkTheme(context)) {
            itemView.setBackgroundResource(R.color.ue_primary_dark)
            urlFinal = "$urlFinal&theme=dark"
        }

        UECoreManager.getInstance().connectionsDataInterface.getStringRequest(urlFinal, false, object : ConnectionsInterface {

            override fun onSuccess(json: String) {
                try {
                    val `object` = JSONObject(json)

                    `object`.optString("url")
                    val embeded = ElementWebView(
                        0,
                        null,
                        `object`.optString("html")
                    )
                    mWebView?.run {
                        webChromeClient = WebChromeClient()

                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.loadsImagesAutomatically = true
                        settings.defaultTextEncodingName = "UTF-8"

                        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                        settings.useWideViewPort = false

                        isHorizontalScrollBarEnabled = false
                        isVerticalScrollBarEnabled = false
                        isScrollContainer = false

                        // Consume move events so the embedded tweet does not scroll
                        setOnTouchListener { view, event ->
                            val scrollVertically = event.action == MotionEvent.ACTION_MOVE
                            scrollVertically
                        }

                        webChromeClient =
                            UEWebChromeClient(context as Activity, object : UEVideoFullscreenListener {
                                override fun setVideoFullscreen(isFullscreen: Boolean) {
                                    mFullscreen = isFullscreen
                                }
                            })

                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                mProgressView?.visibility = View.GONE
                                this@run.visibility = View.VISIBLE
                            }
                        }
                    }
                    // optString returns an empty string when "provider_url" is absent, and that
                    // empty string is passed on as the base URL.
                    loadWebview(embeded, `object`.optString("provider_url"))
                } catch (e: JSONException) {
                    // On malformed JSON only the spinner is hidden; nothing is loaded into the
                    // WebView.
                    e.printStackTrace()
                    mProgressView?.visibility = View.GONE
                }
            }

            override fun onError(message: String) {
                mProgressView?.visibility = View.GONE
            }
        })
    }

    @VisibleForTesting
    internal fun onVideoTwitterEvent(event: String) {
        Log.d("TweetViewHolder", "onVideoTwitterEvent - event: $event - fullscreen: $mFullscreen - videoUrl: $tweetVideoUrl")
    }

    override fun hasToPreload(): Boolean {
        return false
    }

    /**
     * Exact, case-sensitive match: only "play" or "pause" return true.
     */
    protected fun isValidAction(action: String): Boolean {
        return action == "play" || action == "pause"
    }

    @VisibleForTesting
    internal fun decode(url: String): String {
        try {
            return URLDecoder.decode(url, StandardCharsets.UTF_8.name())
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return url
    }

    @VisibleForTesting
    internal fun getParamFromTwitterUrl(url: String, paramName: String): String {
        val needle = "\"$paramName\":\""
        val i = url.indexOf(needle, 0, false)

        if(i > 0) {
            val subString = url.substring(i + needle.length)
            return subString.split("\"")[0]
        }
        return ""
    }

    @VisibleForTesting
    protected fun loadWebview(elementWv: ElementWebView, provider: String) {

        if (!TextUtils.isEmpty(elementWv.contentUrl)) {
            mWebView?.run {
                loadUrl(elementWv.contentUrl!!)
            }
        } else if (elementWv.contentHtml?.isNotEmpty() == true) {
            mWebView?.run {
                loadDataWithBaseURL(provider, elementWv.contentHtml!!, "text/html", "utf-8", null)
            }
        }
    }
}
