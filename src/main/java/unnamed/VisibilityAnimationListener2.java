/*
 * Animation listener that applies a stored visibility value to a view when the animation ends; the
 * start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener2 implements Animation.AnimationListener {

    public final View view;
    public final int visibility;

    public VisibilityAnimationListener2(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Applied only at the end, so the view keeps its current visibility while the animation
        // plays; for example, a fade-out paired with View.GONE hides the view once the fade
        // finishes.
        view.setVisibility(visibility);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
