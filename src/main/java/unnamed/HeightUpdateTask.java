package unnamed;

import android.view.ViewGroup;

import tv.melsadex.sdk.internal.BridgeWidget;

/**
 * Main-thread task that sets a bridge widget's WebView to a height in dp (converted to px with the
 * screen density), as WidgetResizer does for the feed web view. Skipped once the widget is
 * destroyed. Built from the bridge page's "height" message (BridgeMessageHandler) and from the
 * gate's HEIGHT_CHANGED event (BannerTask, kind 0).
 */
public final class HeightUpdateTask implements Runnable {
    public final BridgeWidget widget;
    public final float heightDp;
    public final int kind;

    public HeightUpdateTask(BridgeWidget widget, float heightDp) {
        this.widget = widget;
        this.heightDp = heightDp;
        this.kind = 0;
    }

    public HeightUpdateTask(int heightDp, int kind, BridgeWidget widget) {
        this.widget = widget;
        this.heightDp = heightDp;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (widget.destroyed) {
            return;
        }
        float density = widget.getContext().getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = widget.webView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = (int) (heightDp * density);
        widget.webView.requestLayout();
    }
}
