/*
 * Web view client that reports renderer crashes to a handler and routes URL loads through a single
 * check that decides whether to override them.
 */
package unnamed;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewClientImpl extends WebViewClient {
    public final RenderGoneHandler callback;

    public WebViewClientImpl(RenderGoneHandler callback) {
        super();
        this.callback = callback;
    }

    @Override // android.webkit.WebViewClient
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        callback.onRenderProcessGone(view, detail);
        // Returning true tells WebView the crash was handled, so the app is not killed along with
        // the renderer.
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return ViewUtils2.handleOmidNativeUrl(request.getUrl().toString());
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The older String overload shares the same check as the request-based one.
        return ViewUtils2.handleOmidNativeUrl(url);
    }
}
