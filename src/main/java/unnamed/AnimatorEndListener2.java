/*
 * Finishes one view's animation for AnimationPlanner. When the ViewPropertyAnimator ends, this
 * listener detaches itself, restores the view's alpha, reports the holder as finished and lets the
 * planner check whether all of its animations are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
    public final androidx.recyclerview.widget.i holder;
    public final View view;
    public final ViewPropertyAnimator animator;
    public final AnimationPlanner planner;

    public AnimatorEndListener2(AnimationPlanner animationPlanner, View view, ViewPropertyAnimator viewPropertyAnimator, androidx.recyclerview.widget.i holder) {
        this.planner = animationPlanner;
        this.holder = holder;
        this.animator = viewPropertyAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Detaching first stops this listener from firing again when the same per-view animator
        // runs a later animation.
        this.animator.setListener(null);
        this.view.setAlpha(1.0f);
        AnimationPlanner animationPlanner = this.planner;
        androidx.recyclerview.widget.i holder = this.holder;
        animationPlanner.dispatchAnimationFinished(holder);
        // The holder must be removed before finishIfDone runs, so the check no longer counts it as
        // running.
        animationPlanner.runningAnimations.remove(holder);
        animationPlanner.finishIfDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only a null check on the planner; nothing else happens at start.
        this.planner.getClass();
    }
}
