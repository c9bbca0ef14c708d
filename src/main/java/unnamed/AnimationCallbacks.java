package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * At animation end, actionType 0 completes a Messenger2. Any other value makes the target View
 * visible, so target must be of the matching type.
 */
public final class AnimationCallbacks extends AnimatorListenerAdapter {

    public final int actionType;
    public final Object target;

    public AnimationCallbacks(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (actionType) {
            case 0:
                ((Messenger2) target).complete();

                break;
            default:
                ((View) target).setVisibility(View.VISIBLE);
        }
    }
}
