/*
 * Animator listener that undoes and records one item animation. On cancel it resets only the
 * translation axes that actually moved. On end it detaches itself from the view animator, finishes
 * the holder's removal in the planner, drops the holder from the pending removals, and lets the
 * planner check whether every animation is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimationCleanupListener extends AnimatorListenerAdapter {
    public final int deltaX;
    public final int deltaY;
    public final View view;
    public final androidx.recyclerview.widget.i holder;
    public final ViewPropertyAnimator viewAnimator;
    public final AnimationPlanner itemAnimator;

    public AnimationCleanupListener(AnimationPlanner planner, androidx.recyclerview.widget.i holder,
                                     int deltaX, View view, int deltaY, ViewPropertyAnimator viewAnimator) {
        this.itemAnimator = planner;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.viewAnimator = viewAnimator;
    }

    /**
     * Only axes with a nonzero delta were offset, so only those are put back to 0 and the other
     * axis keeps whatever translation it had.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        if (this.deltaX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.deltaY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The listener is cleared first so a later animation on the same view animator does not
        // call this object again.
        this.viewAnimator.setListener(null);
        AnimationPlanner planner = this.itemAnimator;
        androidx.recyclerview.widget.i target = this.holder;
        planner.finishRemoval(target);
        planner.pendingRemovals.remove(target);
        planner.onAnimationsFinished();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimationPlanner planner = this.itemAnimator;
        planner.getClass();
    }
}
