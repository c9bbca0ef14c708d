/*
 * Drives a WebView for a TweetViewHolder. When a page finishes it hides the holder's content view,
 * shows its web view and, in dark theme, paints the page background black. Each resource request
 * is only observed: its decoded URL may be stored as the holder's video URL, and video actions in
 * it are logged as play, resume or pause. Every navigation is sent out as a VIEW intent instead of
 * loading inside the WebView.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class VideoWebViewClient extends WebViewClient {
    public final WebView webView;
    public final TweetViewHolder viewHolder;

    public VideoWebViewClient(WebView webView, TweetViewHolder tweetViewHolder) {
        super();
        this.webView = webView;
        this.viewHolder = tweetViewHolder;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        MiscUtil.logDebug("onPageFinished: ", str, "TwitterTweetVH");
        TweetViewHolder tweetViewHolder = this.viewHolder;
        View view = tweetViewHolder.contentView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View view2 = tweetViewHolder.webView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        // The theme is read from the stored WebView's context, while the script runs on the
        // WebView passed to the callback.
        if (com.ue.projects.framework.uecoreeditorial.utils.Utils.isDarkTheme(this.webView.getContext()) && webView != null) {
            webView.evaluateJavascript("document.body.style.backgroundColor = '#000000';", null);
        }
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // A null request turns into the string "null" here.
        String string = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        int i = TweetViewHolder.VIEW_TYPE;
        try {
            // On a malformed escape or an unsupported charset the exception is printed and the raw
            // URL string is kept.
            String strDecode = URLDecoder.decode(string, StandardCharsets.UTF_8.name());
            strDecode.getClass();
            string = strDecode;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        }
        Log.d("TweetViewHolder", "shouldInterceptRequest: " + string);
        boolean isVideoUrl = kotlin.text.StringsKt.startsWith(string, "https://video.", false);
        TweetViewHolder tweetViewHolder = this.viewHolder;
        if (isVideoUrl && kotlin.text.StringsKt.contains(string, "", false)) {
            tweetViewHolder.videoUrl = string;
        }
        String action = TweetViewHolder.extractJsonValue(string, "action");
        if (TextUtils.equals(TweetViewHolder.extractJsonValue(string, "component"), "video") && !TextUtils.isEmpty(action)) {
            // intent_to_play marks the holder paused and is then only logged below; for example
            // intent_to_play then play logs "play", a later pause logs "pause" without setting
            // paused, so the next play logs "resume".
            if (kotlin.jvm.internal.Intrinsics.areEqual(action, "intent_to_play")) {
                tweetViewHolder.paused = true;
            }
            if (!action.equals("play") && !action.equals("pause")) {
                Log.d("TweetViewHolder", "shouldInterceptRequest - action: ".concat(action));
            } else if (action.equals("play")) {
                // A play right after "intent_to_play" is a fresh start, any other play is a resume.
                tweetViewHolder.logVideoEvent(!tweetViewHolder.paused ? "resume" : "play");
                tweetViewHolder.paused = false;
            } else {
                tweetViewHolder.logVideoEvent(action);
            }
        }
        // Always defers to the base response, so requests load as usual.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String strValueOf = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        if (!TextUtils.isEmpty(strValueOf)) {
            this.webView.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(strValueOf)));
        }
        // Returning true keeps every navigation out of the WebView, even when the URL is empty and
        // no intent is sent.
        return true;
    }
}
