package unnamed;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of EmbeddedWebViewFragment, as the named EmbeddedWebView sets it: every link first
 * goes through the fragment's special links (settings, whatsapp, mail); in the login mode (display
 * mode 2, the one with the page bridge) every link is opened by the app, otherwise the fragment decides
 * whether it stays in the view. A finished page stops the refresh spinner (and, in the login mode,
 * writes the cookies), and a failed main page shows the error view instead of the web view.
 */
public final class EmbeddedWebViewClient extends WebViewClient {
    private final EmbeddedWebViewFragment fragment;

    public EmbeddedWebViewClient(EmbeddedWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverride(request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldOverride(url);
    }

    private boolean shouldOverride(String url) {
        fragment.handleSpecialUrl(url);
        if (fragment.displayMode == 2) {
            com.gi.elmundo.main.utils.Utils.openURL(fragment.getActivity(), url, fragment.getView());
            return true;
        }
        return fragment.handleUrl(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
        if (fragment.displayMode == 2) {
            CookieManager.getInstance().flush();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (fragment.errorView != null && request != null && request.isForMainFrame()) {
            fragment.errorView.setVisibility(View.VISIBLE);
            if (fragment.webView != null) {
                fragment.webView.setVisibility(View.GONE);
            }
        }
    }
}
