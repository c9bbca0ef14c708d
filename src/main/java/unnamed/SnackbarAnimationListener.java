package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * One class serves several targets, and kind picks both the cast and the action: 0 for Messenger2,
 * 1 for IconAnimationDelegate, 2 for PagedFragment (the drawer menu). If the target does not match its kind, the
 * cast throws ClassCastException.
 */
public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    /**
     * This constructor always builds kind 0 with a Messenger2 target.
     */
    public SnackbarAnimationListener(Messenger2 messenger2, int i) {
        this.kind = 0;
        this.target = messenger2;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Messenger2) target).onAnimationFinished();
                return;
            case 2:
                ((PagedFragment) target).progressView.setVisibility(View.VISIBLE);
                return;
            default:
                // Kind 1 has no end action and kind 2 has no start action, so both fall through to
                // the default.
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Messenger2 messenger2 = (Messenger2) target;
                SnackbarContentLayout snackbarContentLayout = messenger2.contentLayout;
                int duration = messenger2.duration;
                // material BaseTransientBottomBar.animateViewOut: the content (message, and the action while
                // VISIBLE) fades from opaque to transparent over the messenger's duration, no start delay.
                snackbarContentLayout.animateContentOut(0, duration);
                return;
            case 1:
                ((IconAnimationDelegate) target).view.setAnimating(true);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public SnackbarAnimationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
