/*
 * An animator update listener that applies the current animated value to both the X and Y scale of
 * the end icon view, so the icon scales evenly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final EndIconDelegate animated;

    public ScaleAnimationListener(EndIconDelegate animated) {
        this.animated = animated;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other type
        // fails the cast.
        float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View endIconView = this.animated.endIconView;
        endIconView.setScaleX(value);
        endIconView.setScaleY(value);
    }
}
