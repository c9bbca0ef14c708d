/*
 * Drives the loading, error and link-click states of a web view cell through the holder's views.
 * Page start shows the content container and schedules an 8 second progress task. Page finish
 * either shows the web view or starts height adjustment, depending on resizeOnFinish. Main-frame
 * errors hide progress and content and show the error view. Link taps go to the click listener
 * when there is one, otherwise to a system VIEW intent, and the web view never loads them itself.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import kotlin.text.StringsKt;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.gi.elmundo.main.R;

public final class WebViewCellClient extends WebViewClient {
    /**
     * True means a finished page triggers height adjustment instead of showing the web view, and
     * page start leaves the recycle view alone.
     */
    public final boolean resizeOnFinish;
    public final WebViewCellViewHolder holder;
    public final ItemClickListener2 clickListener;

    public WebViewCellClient(boolean resizeOnFinish, WebViewCellViewHolder holder, ItemClickListener2 clickListener) {
        super();
        this.resizeOnFinish = resizeOnFinish;
        this.holder = holder;
        this.clickListener = clickListener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        MiscUtil.logDebug("onPageFinished: ", url, "WebViewCellViewHolder");
        WebViewCellViewHolder holder = this.holder;
        boolean adjustHeight = this.resizeOnFinish;
        // The two checks are exclusive, so exactly one of showWebView or startHeightAdjustment
        // runs for each finished page.
        if (!adjustHeight) {
            holder.showWebView();
        }

        if (adjustHeight) {
            holder.startHeightAdjustment();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        boolean adjustHeight = this.resizeOnFinish;
        WebViewCellViewHolder holder = this.holder;
        // The recycle view is shown only when the error view is absent or GONE, so a start after
        // an error leaves the error on screen.
        if (!adjustHeight) {
            View errorView = holder.errorView;
            if (errorView == null || errorView.getVisibility() == View.GONE) {
                View recycle = holder.recycle;
                if (recycle != null) {
                    recycle.setVisibility(View.VISIBLE);
                }
            }
        }
        View progressView = holder.progressView;
        if (progressView != null) {
            // Every page start posts the 8000 ms delayed task built with code 28 for the holder,
            // whatever resizeOnFinish is.
            progressView.postDelayed(new UpdateProgressRunnable(28, holder), 8000L);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        WebViewCellViewHolder holder = this.holder;
        View errorView = holder.errorView;
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        Integer errorCode = webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null;
        CharSequence description = webResourceError != null ? webResourceError.getDescription() : null;
        Uri requestUrl = webResourceRequest != null ? webResourceRequest.getUrl() : null;
        Log.e("WebViewCellViewHolder", "onReceivedError: " + errorCode + " - " + description + " - url: " + requestUrl);
        // Sub-resource failures are only logged; the error state is shown only for main-frame
        // requests and only when an error view exists.
        if (errorView != null && webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            View progressView = holder.progressView;
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
            View recycle = holder.recycle;
            if (recycle != null) {
                recycle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        Log.e("WebViewCellViewHolder", "onReceivedHttpError: " + webResourceResponse);
        WebViewCellViewHolder holder = this.holder;
        View errorView = holder.errorView;
        // HTTP error responses get the same main-frame-only handling as load errors.
        if (errorView != null && webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            View progressView = holder.progressView;
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
            View recycle = holder.recycle;
            if (recycle != null) {
                recycle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        WebViewCellViewHolder holder = this.holder;
        // Runs only while loaded and autoHeight are both true; the first analytics request seen
        // then clears loaded, so later ones pass through untouched until loaded is set again.
        if (holder.loaded && holder.autoHeight && webResourceRequest != null) {
            Uri requestUrl = webResourceRequest.getUrl();
            if (requestUrl != null) {
                String host = requestUrl.getHost();
                // The host match is case-sensitive because ignoreCase is false.
                if (host != null && StringsKt.contains(host, "google-analytics", false)) {
                    Log.d("WebViewCellViewHolder", "shouldInterceptRequest and isHeightResolved=true - url: ".concat(webResourceRequest.getUrl().toString()));
                    holder.loaded = false;
                    View recycle = holder.recycle;
                    if (recycle != null) {
                        // Posting to the recycle view runs the task on the UI thread, not on the
                        // background thread that calls shouldInterceptRequest.
                        recycle.post(new TaskRunner6(24, holder));
                    }
                }
            }
        }
        // The request itself is never blocked; the default response from super is returned in
        // every case.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Empty URLs are ignored but still reported as handled.
        if (!TextUtils.isEmpty(url)) {
            ItemClickListener2 listener = this.clickListener;
            WebViewCellViewHolder holder = this.holder;
            if (listener != null) {
                Log.d("WebViewCellViewHolder", "onHtmlWidgetUrlClicked: " + url + " - origen: " + holder.cachedText);
                // The holder's cachedText is passed along as the origin of the click.
                listener.onHtmlWidgetUrlClicked(url, holder.cachedText);
            } else {
                try {
                    // Without a listener the URL goes to whatever app handles ACTION_VIEW; if none
                    // exists the exception is logged and the tap is dropped.
                    holder.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.e("WebViewCellViewHolder", "No activity to open url: " + url, e);
                }
            }
        }
        // Returning true stops the WebView from loading any link itself, whichever path ran.
        return true;
    }

}
