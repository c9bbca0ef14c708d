package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The WebView client of WebContentFragment: the fragment's progress view shows while a page loads and
 * hides when it has finished or failed (MultiModeWebViewClient's mode 1, that merged class's
 * WebContentFragment role). Links load in the same WebView, as with the default client.
 */
public final class WebContentViewClient extends WebViewClient {
    public final WebContentFragment fragment;

    public WebContentViewClient(WebContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        View progressView = this.fragment.progressView;
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        View progressView = this.fragment.progressView;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /** An error only hides the progress view (the default client's handling is not called). */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        View progressView = this.fragment.progressView;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }
}
