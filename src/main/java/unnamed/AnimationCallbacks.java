/*
 * Animator listener that acts on a stored target object when an animation finishes, choosing its
 * action from a switch on the action code that has only a default branch.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * At animation end the target View is made visible, whatever the actionType.
 */
public final class AnimationCallbacks extends AnimatorListenerAdapter {

    public final int actionType;
    /**
     * Must be a View, because onAnimationEnd casts it, so any other type throws ClassCastException
     * when the animation ends.
     */
    public final Object target;

    public AnimationCallbacks(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (actionType) {
            default:
                ((View) target).setVisibility(View.VISIBLE);
        }
    }
}
