package com.cyratra.android;

import android.webkit.WebView;

/**
 * Callback for receiving loading status of a preloaded {@link WebView}.
 */
public interface TBLPreloadedWebViewCallbacks {

    /**
     * Called when the preloaded WebView has finished loading its resources.
     *
     * @param preloadedWebView the {@link WebView} whose resources finished loading
     */
    void preloadedWebViewDidFinishLoadingResources(WebView preloadedWebView);

    /**
     * Called when the preloaded WebView failed to load its resources.
     *
     * @param preloadedWebView the {@link WebView} that failed to load resources
     */
    void preloadedWebViewFailedToLoadResources(WebView preloadedWebView);
}
