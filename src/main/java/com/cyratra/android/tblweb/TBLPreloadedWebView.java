/*
 * Holds one preloaded web view together with its manager and two load-state flags. The preloader
 * sets the flags from load callbacks and reads them to decide whether the view can be served.
 */
package com.cyratra.android.tblweb;

import com.cyratra.android.TBLWebView;

public class TBLPreloadedWebView {

    private final TBLWebView mWebView;
    private final TBLWebViewManager mWebViewManager;
    /**
     * Set to true when the view's resources failed to load. A view with this flag set is never
     * served, even if the finish flag is also true.
     */
    private boolean mDidWebViewFailToLoadResources;
    /**
     * Set to true once resources finished loading. It starts false, so a newly created view is not
     * servable until its finish callback arrives.
     */
    private boolean mDidFinishLoadingResources;

    public TBLPreloadedWebView(TBLWebView webView, TBLWebViewManager webViewManager) {
        mWebView = webView;
        mWebViewManager = webViewManager;
    }

    public TBLWebView getPreloadedWebView() {
        return mWebView;
    }

    public TBLWebViewManager getWebViewManager() {
        return mWebViewManager;
    }

    public void setDidWebViewFailToLoadResources(boolean didWebViewFailToLoadResources) {
        mDidWebViewFailToLoadResources = didWebViewFailToLoadResources;
    }

    public boolean getDidWebViewFailToLoadResources() {
        return mDidWebViewFailToLoadResources;
    }

    public void setDidFinishLoadingResources(boolean didFinishLoadingResources) {
        mDidFinishLoadingResources = didFinishLoadingResources;
    }

    public boolean getDidFinishLoadingResources() {
        return mDidFinishLoadingResources;
    }
}
