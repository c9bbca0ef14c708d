/*
 * Sets up a JavaScript-enabled web view whose three load methods pass their address through
 * TBLServerSetting.resolve before the platform load. It also installs a client that follows each
 * page load. The client clears a failure flag when a page starts, sets it when the main frame
 * reports an error, and on finish reports success to the preload callbacks only if the flag is
 * still clear. Requests for the mobile loader CDN script are answered by the manager when it
 * returns a response; otherwise they load normally.
 */
package com.cyratra.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyratra.android.tblweb.TBLMobileLoaderJsManager;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.lightnetwork.utils.TBLServerSetting;

import java.util.Map;

/**
 * The web view a classic unit renders in. Its addresses go through the server setting (see
 * TBLServerSetting), the mobile loader script is served from the SDK's cache, and when it is a
 * preloaded view it tells the preloader whether its resources loaded.
 */
@SuppressLint("ViewConstructor")
public class TBLWebView extends WebView {

    private static final String TAG = TBLWebView.class.getSimpleName();

    /**
     * Null for a view that is not preloaded; every use is null-checked, so such a view just
     * renders without reporting.
     */
    private final TBLPreloadedWebViewCallbacks mPreloadedWebViewCallbacks;
    /**
     * May be null, in which case no request is intercepted.
     */
    private final TBLMobileLoaderJsManager mMobileLoaderJsManager;
    /**
     * Shared by the client callbacks: cleared at each page start, set by a main-frame error, read
     * at page finish.
     */
    private boolean mDidFailToLoad;

    @SuppressLint("SetJavaScriptEnabled")
    public TBLWebView(Context context, TBLPreloadedWebViewCallbacks preloadedWebViewCallbacks, TBLMobileLoaderJsManager mobileLoaderJsManager) {
        super(context);
        mPreloadedWebViewCallbacks = preloadedWebViewCallbacks;
        mMobileLoaderJsManager = mobileLoaderJsManager;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Compatibility mode lets a secure page load some insecure content that the strictest mode
        // would block.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setFocusableInTouchMode(true);
        // The client is an inner class, so it reads and writes this view's fields directly.
        setWebViewClient(new TBLWebViewClient());
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(TBLServerSetting.resolve(url));
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(TBLServerSetting.resolve(url), additionalHttpHeaders);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // Only the base URL is resolved; historyUrl is passed on unchanged.
        super.loadDataWithBaseURL(TBLServerSetting.resolve(baseUrl), data, mimeType, encoding, historyUrl);
    }

    public TBLMobileLoaderJsManager getMobileLoaderJsManager() {
        return mMobileLoaderJsManager;
    }

    private class TBLWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Without this reset, an error from an earlier load would suppress the success
            // callback of every later load.
            mDidFailToLoad = false;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl() != null ? request.getUrl().toString() : null;
            if (mMobileLoaderJsManager != null && TBLMobileLoaderJsManager.isMobileLoaderJsCdnUrl(url)) {
                WebResourceResponse cached = mMobileLoaderJsManager.intercept(url);
                // A null from the manager falls through to the default network handling.
                if (cached != null) {
                    return cached;
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a failure of the page itself fails the view; a failing sub-resource does not.
            if (request != null && request.isForMainFrame()) {
                mDidFailToLoad = true;
                TBLLogger.d(TAG, "Failed to load " + request.getUrl() + ": " + (error != null ? error.getDescription() : null));
                if (mPreloadedWebViewCallbacks != null) {
                    mPreloadedWebViewCallbacks.preloadedWebViewFailedToLoadResources(view);
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The platform still calls onPageFinished after a main-frame error, so this flag keeps
            // a failed load from also being reported as a success.
            if (!mDidFailToLoad && mPreloadedWebViewCallbacks != null) {
                mPreloadedWebViewCallbacks.preloadedWebViewDidFinishLoadingResources(view);
            }
        }
    }
}
