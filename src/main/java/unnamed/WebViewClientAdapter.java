package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of an embedded web cell. Kind 1 (QualifioCmsItemViewHolder) asks the holder which
 * links stay in the view: only the survey host's pages load inside, every other link is handed to
 * an external activity by the holder. Other kinds keep WebViewClient's own behaviour (kind 2, built
 * by HtmlLoadCallback, has no handling that the tree describes).
 */
public final class WebViewClientAdapter extends WebViewClient {
    public final int kind;
    public final Object target;

    public WebViewClientAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (this.kind == 1) {
            return ((QualifioCmsItemViewHolder) this.target).shouldOverrideUrlLoading(url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (this.kind == 1) {
            return ((QualifioCmsItemViewHolder) this.target).shouldOverrideUrlLoading(request.getUrl().toString());
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
