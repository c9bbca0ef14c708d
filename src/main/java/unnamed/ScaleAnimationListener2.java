/*
 * On each animation frame, applies the animated float as the same X and Y scale to the snackbar's
 * view, so the view grows or shrinks evenly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {

    public final com.google.android.material.snackbar.BaseTransientBottomBar owner;

    public ScaleAnimationListener2(com.google.android.material.snackbar.BaseTransientBottomBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values. Any other value type fails this cast.
        float scale = (Float) animation.getAnimatedValue();
        View targetView = owner.getView();
        targetView.setScaleX(scale);
        targetView.setScaleY(scale);
    }

}
