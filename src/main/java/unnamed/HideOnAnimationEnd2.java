/*
 * Animation listener that sets the given view to GONE when the animation ends, taking it out of
 * layout; start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnAnimationEnd2 implements Animation.AnimationListener {
    public final View view;

    public HideOnAnimationEnd2(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
