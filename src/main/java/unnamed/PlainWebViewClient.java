package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

/**
 * The MediaPro player's web view client when player events are disabled: the page loads as it is,
 * every link opens outside the cell, ad hosts are answered with an empty response when blocking is
 * on, and the web view is made visible once the page has loaded.
 */
public final class PlainWebViewClient extends WebViewClient {
    public final Context mContext;
    public final boolean mBlockAdLoad;
    public final WebView mWebView;

    public PlainWebViewClient(Context context, boolean blockAdLoad, WebView webView) {
        this.mContext = context;
        this.mBlockAdLoad = blockAdLoad;
        this.mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return openExternally(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return openExternally(url);
    }

    // Returning true keeps the player page in the cell; the link goes to ACTION_VIEW instead.
    private boolean openExternally(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link; keep the player page as it is.
            }
        }
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (MediaProViewHolder.isAdHost(request.getUrl().toString()) && mBlockAdLoad) {
            return new WebResourceResponse("text/plain", "utf-8",
                    new ByteArrayInputStream("".getBytes()));
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mWebView.setVisibility(View.VISIBLE);
    }
}
