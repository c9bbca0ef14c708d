/*
 * Attach-state listener for a MediaHolder. On attach, the holder registers a window focus listener
 * on the view. On detach, the WindowFocusObserver kept in the holder's extra field is removed and
 * that field is cleared.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public final class WindowAttachListener implements View.OnAttachStateChangeListener {
    public final MediaHolder target;

    public WindowAttachListener(MediaHolder mediaHolder) {
        Objects.requireNonNull(mediaHolder);
        this.target = mediaHolder;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        this.target.attachWindowFocusListener(v);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        WindowFocusObserver focusObserver = (WindowFocusObserver) this.target.extra;
        if (focusObserver != null) {
            // Removing a listener from a ViewTreeObserver that is no longer alive throws
            // IllegalStateException, so removal is skipped in that case.
            if (v.getViewTreeObserver().isAlive()) {
                v.getViewTreeObserver().removeOnWindowFocusChangeListener(focusObserver);
            }
            // Clearing extra makes a repeated detach do nothing until the next attach.
            this.target.extra = null;
        }
    }
}
