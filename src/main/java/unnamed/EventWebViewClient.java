/*
 * WebViewClient for an embedded player page. It shows the WebView once a page finishes and returns
 * empty bodies for ad-host requests when ad blocking is on. It passes requests whose last path
 * segment is a player event to the MediaProViewHolder. Every navigation the page attempts is sent
 * to an external ACTION_VIEW activity instead of loading in this WebView. Player events are
 * captured only when the resolved player URL, taken from the current edition or else from the
 * default URL, contains a fixed host prefix.
 */
package unnamed;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.io.ByteArrayInputStream;

public final class EventWebViewClient extends WebViewClient {
    public final MediaProViewHolder mediaProViewHolder;
    public final Context mContext;
    public final WebView mWebView;
    public final boolean mBlockAdLoad;
    public final String mDefaultUrl;

    /**
     * Constructor
     *
     * @param mediaProViewHolder MediaProViewHolder {@link MediaProViewHolder}
     * @param context            Context
     * @param webView            WebView
     * @param blockAdLoad        boolean
     * @param defaultUrl         String
     */
    public EventWebViewClient(MediaProViewHolder mediaProViewHolder, Context context, WebView webView, boolean blockAdLoad, String defaultUrl) {
        this.mediaProViewHolder = mediaProViewHolder;
        this.mContext = context;
        this.mBlockAdLoad = blockAdLoad;
        this.mWebView = webView;
        this.mDefaultUrl = defaultUrl;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Blocking needs both conditions, so an ad-host request with blockAdLoad false falls
        // through to event detection.
        if (MediaProViewHolder.isAdHost(request.getUrl().toString()) && mBlockAdLoad) {
            // An empty text/plain body gives the page a response while keeping the ad content from
            // loading.
            return new WebResourceResponse("text/plain", "utf-8",
                    new ByteArrayInputStream("".getBytes()));
        } else {
            // Any exception during event detection is printed and swallowed, so the request still
            // reaches the default handling below.
            try {
                String lastSegment = request.getUrl().getLastPathSegment();
                Log.d("SportianEvents", "shouldInterceptRequest: " + lastSegment + " - url: " + request.getUrl().toString());
                if (MediaProViewHolder.isPlayerEvent(lastSegment)) {
                    Log.d("SportianEvents", " - validEvent: " + lastSegment + " - url: " + request.getUrl().toString());
                    // Loads the stored master data before the current edition is read.
                    MasterManager.loadFromPreferences(mContext);
                    String playerUrl;
                    // TextUtils.isEmpty treats null and empty alike, so either one falls back to
                    // mDefaultUrl.
                    if (TextUtils.isEmpty(playerUrl = MasterManager.getCurrentEdition().getUrlMediaPro())) {
                        playerUrl = mDefaultUrl;
                    }
                    if (playerUrl.contains("https://playerclips.laliga.com")) {
                        Log.d("SportianEvents", " - calllOnProEvent: " + lastSegment + " - url: " + request.getUrl().toString());
                        // The whole request is handed over so the holder can read its URL and
                        // parameters; the request itself is not changed.
                        mediaProViewHolder.captureParams(request);
                    }
                }
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
        // Both the event path and any request that is not blocked end here, so capturing an event
        // never changes how the WebView loads the resource.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // An empty URL skips the intent but still returns true, so the WebView never navigates on
        // its own.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        Log.d("SportianEvents", "shouldOverrideUrlLoading: - url: " + request.getUrl().toString());
        return true;
    }
}
