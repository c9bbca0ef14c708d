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

    @Override
    public void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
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
