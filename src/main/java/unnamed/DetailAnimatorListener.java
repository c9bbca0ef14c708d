/*
 * Tracks whether a detail-screen animation is running. It sets the activity's keepViewOffset to
 * true when the animation starts and back to false when it ends or is cancelled.
 */
package unnamed;

import android.animation.Animator;

import com.gi.elmundo.main.activities.CMSDetailActivity;

public final class DetailAnimatorListener implements Animator.AnimatorListener {
    public final CMSDetailActivity activity;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    public DetailAnimatorListener(CMSDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.activity.keepViewOffset = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.activity.keepViewOffset = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // A repeat leaves the flag as it is, so it stays true until the animation ends or is
        // cancelled.
        this.activity.keepViewOffset = true;
    }
}
