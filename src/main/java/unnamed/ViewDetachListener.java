/*
 * One-shot detach hook: ignores attach events, and on detach unregisters itself from the view
 * before calling DetachCallback.onDetached, so the callback runs at most once per registration.
 */
package unnamed;

import android.view.View;

public final class ViewDetachListener implements View.OnAttachStateChangeListener {
    public final DetachCallback listener;
    public final View view;

    @Override
    public final void onViewAttachedToWindow(View attachedView) {
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
        this.view.removeOnAttachStateChangeListener(this);
        this.listener.onDetached();
    }

    public ViewDetachListener(View view, DetachCallback listener) {
        this.view = view;
        this.listener = listener;
    }
}
