/*
 * Runnable that prepares an SfWebView's WebView and then loads the widget URL. It applies the same
 * settings as BridgeWidget.initWebView and exposes a BridgeInterface that uses
 * JsonBridgeParser.INSTANCE. It also enables hardware layering from API 27 and appends the
 * user-agent suffix. The interface is added before loadUrl because injected objects appear only
 * after the next page load. The configurator must be a UserAgentWebViewConfigurer.
 */
package tv.melsadex.sdk.internal;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewInitializer implements Runnable {

    public final SfWebView widget;

    public WebViewInitializer(SfWebView widget) {
        this.widget = widget;
    }

    @Override
    public final void run() {
        String TAG = "SFWebViewWidget";

        WebView webView = widget.webView;
        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        widget.webView.addJavascriptInterface(
                new BridgeInterface(widget, widget.getContext(), widget.bridgeSettings, JsonBridgeParser.INSTANCE),
                "ReactNativeWebView");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            widget.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        ((UserAgentWebViewConfigurer) widget.webViewConfigurator).appendUserAgentSuffix(widget.webView);

        Log.i(TAG, "WebView loadUrl() --> " + widget.url);
        widget.webView.loadUrl(widget.url);
    }
}
