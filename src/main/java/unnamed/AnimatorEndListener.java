/*
 * Forwards an animator's end to the controller's onAnimationFinished; start, repeat and cancel
 * callbacks keep AnimatorListenerAdapter's empty defaults, and the int argument is not stored.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final AnimationController controller;

    public AnimatorEndListener(AnimationController animationController, int i) {
        this.controller = animationController;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.controller.onAnimationFinished();
    }
}
