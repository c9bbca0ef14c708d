/*
 * Fades a view while an animator runs: each frame's animated value, which must be a Float, is set
 * as the alpha of the fade view held by the given focusable view.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FocusableView focusableView;

    public AlphaUpdateListener(FocusableView focusableView) {
        this.focusableView = focusableView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        FocusableView focusableView = this.focusableView;
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        focusableView.fadeView.setAlpha(floatValue);
    }
}
