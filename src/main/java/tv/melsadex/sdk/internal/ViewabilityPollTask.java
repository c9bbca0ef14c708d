/*
 * Polls one view's visibility on the poller's main-looper handler every 150 ms. While the view is
 * attached and partly on screen, it passes the visible rectangle's top and bottom to the callback.
 * E.g. a visible band from 200 to 400 gives IntSize(200, 400).
 */
package tv.melsadex.sdk.internal;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

public final class ViewabilityPollTask implements Runnable {
    public final ViewabilityPoller poller;

    public ViewabilityPollTask(ViewabilityPoller poller) {
        this.poller = poller;
    }

    @Override
    public final void run() {
        ViewabilityPoller poller = this.poller;
        try {
            View view = poller.view;
            IntSize metadata;
            // getLocalVisibleRect is false when no part of the view is visible, so a hidden or
            // detached view skips the callback for this tick.
            if (view.getLocalVisibleRect(new Rect()) && view.isAttachedToWindow()) {
                view.getMeasuredWidth();
                view.getMeasuredHeight();
                Rect rect = new Rect();
                if (view.getLocalVisibleRect(rect)) {
                    int top = rect.top;
                    int bottom = rect.bottom;
                    metadata = new IntSize(top, bottom);
                } else {
                    metadata = null;
                }
            } else {
                metadata = null;
            }
            if (metadata != null) {
                poller.visibilityCallback.invoke(metadata);
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so one failing tick does not end the loop.
            Log.e("ViewabilityPolling", "Error in viewability polling", e);
        }

        // Reschedules only while the poller still points at this task; replacing or clearing
        // pollTask stops the loop after this run.
        if (poller.pollTask == this) {
            poller.handler.postDelayed(this, 150L);
        }
    }
}
