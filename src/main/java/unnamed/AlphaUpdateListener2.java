/*
 * Fades a bar's view by copying each animator frame onto the view's alpha.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.snackbar.BaseTransientBottomBar owner;

    public AlphaUpdateListener2(com.google.android.material.snackbar.BaseTransientBottomBar messenger2) {
        this.owner = messenger2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must yield Float values, or this cast throws.
        this.owner.getView().setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
