/*
 * Exposes this object to page JavaScript as dmpNativeBridge and routes what the page sends back
 * into the host. triggerEvent runs on the thread WebView uses for JavaScript interface calls. It
 * logs the message and posts it through player to dispatchMessage, which drops blank strings and
 * passes the rest to the bridge host's message handler. getDmInternalData answers the page
 * synchronously by blocking its calling thread on a coroutine. attachTo registers the bridge and
 * removeBridge unregisters it.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import kotlin.Unit;
import kotlin.text.StringsKt;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dailymotion.player.android.sdk.MainThreadPoster;
import com.dailymotion.player.android.sdk.PlayerLogger;
import com.dailymotion.player.android.sdk.utils.PublicApi;
import com.dailymotion.player.android.sdk.webview.BridgeHost;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;
import com.dailymotion.player.android.sdk.webview.WebViewConfigProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;


public final class NativeBridge {
    public final Context context;
    public final String logTag;
    public final MainThreadPoster player;
    /**
     * The constructor does not set this; while it is null, dispatchMessage discards every message.
     */
    public BridgeHost bridgeHost;
    public final WebViewConfigProvider webViewHost;

    public NativeBridge(Context context, WebViewConfigProvider webViewConfigProvider, MainThreadPoster mainThreadPoster, String str) {
        this.context = context;
        this.webViewHost = webViewConfigProvider;
        this.player = mainThreadPoster;
        this.logTag = str;
    }

    public static final Unit dispatchMessage(String str, NativeBridge nativeBridge) {
        // Empty or whitespace-only strings never reach the handler.
        if (!StringsKt.isBlank(str)) {
            BridgeHost host = nativeBridge.bridgeHost;
            if (host != null) {
                host.messageHandler.handle(str);
            }
        }
        return Unit.INSTANCE;
    }

    public static void removeBridge(WebView webView) {
        if (webView != null) {
            webView.removeJavascriptInterface("dmpNativeBridge");
        }
    }

    @JavascriptInterface
    @PublicApi
    public final String getDmInternalData() {
        try {
            // runBlocking holds the JavaScript bridge thread until DmInternalDataCommand finishes,
            // so the page's call waits for its result.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DmInternalDataCommand(this, null));
        } catch (InterruptedException e) {
            // An interrupted bridge thread keeps its interrupt flag and the page gets no data.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @JavascriptInterface
    @PublicApi
    public final void triggerEvent(final String str) {
        PlayerLogger.log("[" + this.logTag + "] Received js command: triggerEvent: " + str);
        // The lambda reads bridgeHost when it runs, not when it is posted, so a host set in
        // between still receives the message.
        this.player.postToMain(() -> dispatchMessage(str, this));
    }

    public final void attachTo(PlayerWebView playerWebView) {
        // Removing first lets attachTo be called again on the same WebView, and the new
        // registration replaces the old one.
        playerWebView.removeJavascriptInterface("dmpNativeBridge");
        playerWebView.addJavascriptInterface(this, "dmpNativeBridge");
    }
}
