/*
 * Tracks global layouts of a view for a BaseTransientBottomBar, holding both only through weak
 * references so the listener keeps neither alive. Attach adds it as a global layout listener and
 * detach removes it. Whenever a callback finds the bar collected, release unhooks it from the view
 * and clears both references.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakViewListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference ownerRef;
    public final WeakReference viewRef;

    public WeakViewListener(com.google.android.material.snackbar.BaseTransientBottomBar viewHelper, View view) {
        this.ownerRef = new WeakReference(viewHelper);
        this.viewRef = new WeakReference(view);
    }

    public final void release() {
        WeakReference weakReference = this.viewRef;
        if (weakReference.get() != null) {
            ((View) weakReference.get()).removeOnAttachStateChangeListener(this);
            View view = (View) weakReference.get();
            if (view != null) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
        // With both references cleared, later callbacks see a null owner and only call release
        // again.
        weakReference.clear();
        this.ownerRef.clear();
    }

    @Override
    public final void onGlobalLayout() {
        WeakReference weakReference = this.ownerRef;
        if (weakReference.get() == null) {
            release();
            return;
        }
        ((com.google.android.material.snackbar.BaseTransientBottomBar) weakReference.get()).getClass();
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        if (this.ownerRef.get() == null) {
            release();
            return;
        }
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (this.ownerRef.get() == null) {
            release();
            return;
        }
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
