/*
 * WebView client that loads every requested URL in the same WebView and returns true to mark it
 * handled. Its page start and finish callbacks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SimpleWebViewClient extends WebViewClient {

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Throws NullPointerException on a null url before anything is loaded.
        url.getClass();
        view.loadUrl(url);
        return true;
    }
}
