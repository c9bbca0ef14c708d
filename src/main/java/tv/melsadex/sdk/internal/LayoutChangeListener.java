/*
 * One-shot listener that starts height polling after the next layout pass. It unregisters itself
 * first, then posts a HeightUpdater only if the widget is not destroyed and no loop is running.
 * That keeps later layouts from starting a second loop.
 */
package tv.melsadex.sdk.internal;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final BridgeWidget widget;

    public LayoutChangeListener(BridgeWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        if (!widget.destroyed && widget.heightUpdater == null) {
            HeightUpdater updater = new HeightUpdater(widget);
            widget.heightUpdater = updater;
            widget.getMainHandler().post(updater);
        }
    }
}
