/*
 * Watches scroll changes and, once the scroll parent can go no further down, clears the web view's
 * fallback flag and shows the classic unit's progress bar when interception is on.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.cyratra.android.TBLClassicUnit;

public final class BottomScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TaboolaWebView2 webView;

    public BottomScrollListener(TaboolaWebView2 webview) {
        this.webView = webview;
    }

    @Override
    public final void onScrollChanged() {
        TaboolaWebView2 webview = this.webView;
        View viewParent = webview.scrollviewParent;
        // Continues only when a parent exists, it cannot scroll down any more, and the view is at
        // top or the fallback is still allowed.
        if (viewParent == null || viewParent.canScrollVertically(1) || !webview.atTop && !webview.allowScrollFallback) {
            return;
        }
        // Clearing the flag stops a later scroll from passing this check through the fallback
        // alone.
        webview.allowScrollFallback = false;
        if (webview.shouldInterceptScroll) {
            TBLClassicUnit tBLClassicUnit = webview.tblClassicUnit;
            if (tBLClassicUnit != null) {
                tBLClassicUnit.showProgressBar();
            }
        }
    }
}
