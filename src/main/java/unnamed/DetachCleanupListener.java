/*
 * Waits for its view to leave the window. It then unregisters itself before calling
 * callback.onDetached(null), so each registration fires the callback once. Attach events do
 * nothing.
 */
package unnamed;

import android.view.View;

public final class DetachCleanupListener implements View.OnAttachStateChangeListener {
    public final ViewCallback callback;

    public DetachCleanupListener(ViewCallback viewCallback) {
        this.callback = viewCallback;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        this.callback.onDetached(null);
    }
}
