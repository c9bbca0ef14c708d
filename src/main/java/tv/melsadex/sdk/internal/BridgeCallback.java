package tv.melsadex.sdk.internal;

/**
 * The object a widget adds to its web view as "ReactNativeWebView" (BridgeWidget.initWebView): the
 * page posts each bridge message, a JSON text, through postMessage. Implementations mark it
 * {@code @JavascriptInterface}.
 */
public interface BridgeCallback {
    void postMessage(String message);
}
