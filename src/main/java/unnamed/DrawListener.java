/*
 * On every draw pass of the observed view, posts a kind-4 DispatchRunnable5 carrying this listener
 * to the main handler. The work therefore runs later on the main thread, not inside onDraw.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListener implements ViewTreeObserver.OnDrawListener {
    public final DrawObserver owner;
    public final View view;

    public DrawListener(DrawObserver drawObserver, View view2) {
        this.owner = drawObserver;
        this.view = view2;
    }

    @Override
    public final void onDraw() {
        DispatchRunnable5 dispatchRunnable5 = new DispatchRunnable5(4, this, this, false);
        ResultUtils.mainHandler().post(dispatchRunnable5);
    }
}
