/*
 * Main-thread loop that reports the widget's measured size to updateHeight every 150 ms until
 * destroyed is set.
 */
package tv.melsadex.sdk.internal;

public final class HeightUpdater implements Runnable {

    public final BridgeWidget widget;

    public HeightUpdater(BridgeWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        if (!widget.destroyed) {
            // The measured height is passed as both heightPx and overridePx.
            widget.updateHeight(widget.getMeasuredWidth(), widget.getMeasuredHeight(), widget.getMeasuredHeight());
            widget.getMainHandler().postDelayed(this, 150L);
        }
    }
}
