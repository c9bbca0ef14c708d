/*
 * Drives a view's ViewPropertyAnimator through a WeakReference, so holding this object does not
 * keep the view alive. Each method first fetches the view and does nothing once it has been
 * collected; otherwise it forwards the call to view.animate().
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    public final WeakReference<View> viewRef;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final void setAlpha(float alpha) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
    }

    public final void cancelAnimation() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration2(long duration) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void setListener2(androidx.core.view.ViewPropertyAnimatorListener callback) {
        View view = this.viewRef.get();
        if (view == null) {
            return;
        }
        if (callback != null) {
            // A non-null callback is wrapped in AnimatorCallback together with the value 1 and the
            // view; null clears any listener on the animator.
            view.animate().setListener(new AnimatorCallback(1, view, callback));
        } else {
            view.animate().setListener(null);
        }
    }

    public final void setTranslationY(float translationY) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
    }
}
