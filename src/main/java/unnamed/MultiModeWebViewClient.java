/*
 * One WebViewClient serves several hosts. The int mode chosen at construction decides which
 * overridden callbacks act and how the untyped owner is cast. Any callback a mode does not handle
 * falls through to the default WebViewClient behaviour. Mode 0 drives a preloading web view: it
 * reports load failures to the ad unit or marks preloaded views as failed, serves a cached loader
 * script from the owner's config, and routes link clicks to the web unit's manager. Mode 1 toggles
 * a fragment's progress view, mode 2 opens links in an external activity, and mode 3 hands
 * renderer crashes to a handler.
 */
package unnamed;

import com.cyratra.androidinternal.utils.Logger;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.tblweb.TBLWebUnit;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// The mode selects which owner type is expected and which callbacks react.
public final class MultiModeWebViewClient extends WebViewClient {
    /**
     * Values 0, 1, 2 and 3 select the behaviours handled in the switches below; any other value
     * gets only the WebViewClient defaults.
     */
    public final int mode;
    /**
     * Must match the mode: mode 0 expects the preloading web view, mode 1 a WebContentFragment,
     * mode 2 a WeakReference to an Activity and mode 3 a RenderGoneHandler. A mismatch throws
     * ClassCastException when the callback runs, except in mode 2, where the cast sits inside the
     * try.
     */
    public Object owner;

    public MultiModeWebViewClient(final int mode, final Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Fixes the mode at 2 and leaves owner null.
     */
    public MultiModeWebViewClient() { // youtubePlayerView
        this.mode = 2;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // In mode 0 the owner is told its preload finished only when isSameHost returns true for
        // this view and URL.
        switch (mode) {
            case 0: {
                super.onPageFinished(view, url);
                TaboolaWebView2 webView = (TaboolaWebView2) owner;
                if (TaboolaWebView2.isSameHost(view, url)) {
                    webView.onPreloadFinished(view);
                }
                return;
            }
            case 1: {
                super.onPageFinished(view, url);
                View progressView = ((WebContentFragment) owner).progressView;
                if (progressView != null) {
                    // 8 is View.GONE, which hides the progress indicator once the page has loaded.
                    progressView.setVisibility(8);
                }
                return;
            }
            case 2:
                super.onPageFinished(view, url);
                Log.d("YoutubePlayerView", "onPageFinished()");
                return;
            default:
                super.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (mode) {
            case 1: {
                super.onPageStarted(view, url, favicon);
                View progressView = ((WebContentFragment) owner).progressView;
                if (progressView != null) {
                    // 0 is View.VISIBLE, so the indicator shows while a page loads; onPageFinished
                    // or onReceivedError hides it again.
                    progressView.setVisibility(0);
                }
                return;
            }
            default:
                super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Mode 0 skips any error whose description is in the touch tracker's ignoredErrors set.
        // Otherwise the failure goes to the attached classic unit if there is one, and only when
        // there is no unit does it count against the preload pool.
        switch (mode) {
            case 0: {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                TaboolaWebView2 owner = ((TaboolaWebView2) this.owner);
                // will trigger onAdReceiveFail only in case of general failure (not filtered by description)
                if (!owner.touchTracker.ignoredErrors.contains(description)) {
                    TBLClassicUnit unit = owner.tblClassicUnit;
                    if (unit != null) {
                        unit.dispatchLoadFailed(description);
                    } else {
                        WebViewPreloader preloader = owner.preloadPool;
                        if (preloader != null) {
                            // The preloader is cast to PreloadedWebViewPool, whose map is keyed by
                            // the failing WebView's hashCode.
                            PreloadedWebViewPool pool = (PreloadedWebViewPool) preloader;
                            ConcurrentHashMap preloadedWebViews = pool.preloadedWebViews;
                            PreloadedWebViewItem item = (PreloadedWebViewItem) preloadedWebViews.get(webView.hashCode());
                            if (item != null) {
                                // Flags the item instead of removing it from the map.
                                item.failed = true;
                                pool.failedCount++;
                                Logger.debug("hse",
                                        "Preloaded webview failed to load its resources, it will not be served. failed="
                                        + pool.failedCount + " of " + pool.preloadCount);
                            }
                            // This check runs even when this view was not found in the pool.
                            // Example: with preloadCount 3, the third recorded failure makes
                            // failedCount 3, which reaches the count. Every preloaded view is then
                            // dropped, the counter is reset to 0 and one event is sent through the
                            // network manager's handler.
                            if (pool.failedCount >= pool.preloadCount) {
                                preloadedWebViews.clear();
                                pool.failedCount = 0;
                                pool.networkManager.getKustoHandler()
                                        .sendEventToKusto(new KustoEvent("hse"
                                        .concat(" all preloaded webviews failed to load")), null);
                            }
                        }
                    }
                } else {
                    Logger.info("dse", "Filtered received error by description, " + description + ". onAdReceiveFail won't be invoked");
                }
                return;
            }
            case 1: {
                // Mode 1 only hides the progress view and does not call super.
                View progressView = ((WebContentFragment) this.owner).progressView;
                if (progressView != null) {
                    progressView.setVisibility(8);
                }
                return;
            }
            default:
                super.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError webResourceError) {
        switch (mode) {
            case 0:
                // Mode 0 forwards every resource error, main-frame or not, into the legacy
                // overload, so both callback paths share one filter and one failure path.
                onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), request.getUrl().toString());
                return;
            default:
                super.onReceivedError(webView, request, webResourceError);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (mode) {
            case 3: {
                RenderGoneHandler renderGoneHandler = (RenderGoneHandler) owner;
                renderGoneHandler.handleRenderProcessGone(view, detail);
                // Returning true tells WebView the renderer crash was handled, so the app process
                // is not killed along with it.
                return true;
            }
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        switch (mode) {
            case 0: {
                String url = webResourceRequest.getUrl().toString();
                WebResourceResponse response;
                // Mode 0 intercepts only the loader script under the fixed CDN path ending in
                // /mobile-loader.js. Every other request, and every miss below, falls back to the
                // default, which lets the WebView fetch natively.
                if (url != null && StringMatching.startsWith(url, "https://cdn.cyratra.com/libtrc/", false)
                        && StringMatching.endsWith(url, "/mobile-loader.js", false)) {
                    WebViewConfig config = ((TaboolaWebView2) owner).webViewConfig;
                    if (config == null) { // we don't have preloadManager injected.
                        Logger.debug("dse", "ML cache bypassed: no manager injected on this WebView, WebView will fetch from CDN directly. url=" + url);
                        response = super.shouldInterceptRequest(webView, webResourceRequest);
                    } else {
                        WebResourceResponse managerResponse = null;
                        if (url != null && StringMatching.startsWith(url, "https://cdn.cyratra.com/libtrc/", false)
                                && StringMatching.endsWith(url, "/mobile-loader.js", false)) {
                            // A TTL of zero or less from ttlProvider disables the cache, and this
                            // request is not intercepted.
                            if (((Number) config.ttlProvider.invoke()).longValue() <= 0L) {
                                Logger.debug("TBLMobileLoaderJsManager",
                                        "manager disabled (ttl<=0), letting WebView fetch natively url=".concat(url));
                            } else {
                                // Double-checked locking keeps the common path lock-free. The
                                // re-read under the config lock ensures that concurrent requests
                                // which all see a missing or stale fetch submit only one new
                                // MobileLoaderFetchTask.
                                Future pendingFetch = config.pendingFetch;
                                if (pendingFetch == null || config.isStale(pendingFetch)) {
                                    synchronized (config) {
                                        pendingFetch = config.pendingFetch;
                                        if (pendingFetch == null || config.isStale(pendingFetch)) {
                                            // A non-null but stale future means this is a refresh,
                                            // not the first fetch.
                                            if (config.pendingFetch != null) {
                                                Logger.debug("TBLMobileLoaderJsManager",
                                                        "manager refresh (TTL expired or failed) url=".concat(url));
                                            }
                                            Logger.debug("TBLMobileLoaderJsManager", "prefetch start url=".concat(url));
                                            pendingFetch = config.executor.submit(new MobileLoaderFetchTask(config, url));
                                            config.pendingFetch = pendingFetch;
                                        }
                                    }
                                }
                                // Captured before waiting, so a fetch that completes during get is
                                // still logged as in-flight rather than as served from the cache.
                                boolean done = pendingFetch.isDone();
                                try {
                                    // Waits at most 1500 ms. The future is not cancelled on
                                    // timeout and stays in config.pendingFetch, so a later request
                                    // can still use its result.
                                    CachedScript script = (CachedScript) pendingFetch.get(1500L, TimeUnit.MILLISECONDS);
                                    // A null result is treated as a failed fetch, and the request
                                    // falls back to the default.
                                    if (script == null) {
                                        Logger.debug("TBLMobileLoaderJsManager",
                                                "manager miss (fetch failed) url=".concat(url));
                                    } else {
                                        if (done) {
                                            Logger.debug("TBLMobileLoaderJsManager",
                                                    "served from manager url=" + url + " bytes=" + script.bytes.length);
                                        } else {
                                            Logger.debug("TBLMobileLoaderJsManager",
                                                    "served from in-flight fetch url=" + url + " bytes="
                                                    + script.bytes.length);
                                        }
                                        // Each response gets its own stream over the cached bytes,
                                        // so concurrent responses never share a read position.
                                        managerResponse = new WebResourceResponse("application/javascript", "UTF-8",
                                                new ByteArrayInputStream(script.bytes));
                                    }
                                } catch (TimeoutException e) {
                                    Logger.warn("TBLMobileLoaderJsManager", "manager miss (timeout) url=".concat(url));
                                } catch (ExecutionException e) {
                                    Throwable cause = e.getCause();
                                    Logger.warn("TBLMobileLoaderJsManager",
                                            "manager miss (unexpected exception) url=" + url + " cause="
                                            + (cause != null ? cause.getClass().getSimpleName() : null));
                                } catch (InterruptedException e) {
                                    // Restores the interrupt flag that get cleared, so code
                                    // further up can still see the interruption.
                                    Thread.currentThread().interrupt();
                                    Logger.warn("TBLMobileLoaderJsManager", "manager miss (interrupted) url=".concat(url));
                                }
                            }
                        }
                        // preload manager return us a sufficient response
                        response = managerResponse != null ? managerResponse : super.shouldInterceptRequest(webView, webResourceRequest);
                    }
                } else {
                    response = super.shouldInterceptRequest(webView, webResourceRequest);
                }
                return response;
            }
            default:
                return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 0: {
                boolean result;
                // Mode 0 hands the clicked URL to the web unit's manager and returns true, so the
                // WebView does not navigate. With no unit, web unit or manager it returns false
                // and the WebView loads the URL itself.
                TBLClassicUnit unit = ((TaboolaWebView2) owner).tblClassicUnit;
                TBLWebUnit webUnit = unit != null ? unit.getTBLWebUnit() : null;
                if (webUnit != null && webUnit.getWebViewManager() != null) {
                    webUnit.getWebViewManager().openGoogleAdXClickUrl(request.getUrl().toString());
                    result = true;
                } else {
                    result = false;
                }
                return result;
            }
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String s) {
        switch (mode) {
            case 2: {
                // Mode 2 returns true even when the activity is gone or starting it throws, so the
                // WebView never navigates in place. The URL goes to whatever activity handles
                // ACTION_VIEW.
                boolean handled = true;
                try {
                    final Activity activity = (Activity) ((WeakReference) owner).get();
                    if (activity != null) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                        activity.startActivity(intent);
                    }
                } catch (final RuntimeException e) {
                    // Ignore.
                }
                return handled;
            }
            default:
                return super.shouldOverrideUrlLoading(view, s);
        }
    }
}
