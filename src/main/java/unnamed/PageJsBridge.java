package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The "AndroidInterface" object of an embedded player page (MediaWebViewClient): the page calls
 * onAllImagesLoaded once all its images have loaded or failed, so the cell's height is measured
 * again and applied, on the main thread (bridge calls arrive on a WebView thread).
 */
public final class PageJsBridge {
    public final WebViewCellViewHolder holder;

    public PageJsBridge(WebViewCellViewHolder holder) {
        this.holder = holder;
    }

    @JavascriptInterface
    public void onAllImagesLoaded() {
        new Handler(Looper.getMainLooper()).post(() -> holder.measureAndApplyHeight(true));
    }
}
