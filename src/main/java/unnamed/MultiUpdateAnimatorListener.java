/*
 * Applies each animation frame to a target chosen by mode. The target is a
 * CollapsingToolbarLayout's scrim alpha, two layers of a FadingLayersHolder, or, for any other
 * mode, an AnimatedFractionHolder's fraction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class MultiUpdateAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public MultiUpdateAnimatorListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            // Mode 0 expects an int animator, as the animated value is cast to Integer.
            case 0:
                ((CollapsingToolbarLayout) target).setScrimAlpha((Integer) animation.getAnimatedValue());
                return;
            case 1:
                // Mode 1 expects a float animator over 0 to 1, scaled to 0 to 255 and truncated;
                // for example 0.5 gives 127.
                int alpha = (int) (((Float) animation.getAnimatedValue()) * 255);
                FadingLayersHolder holder = (FadingLayersHolder) target;
                holder.firstLayer.setAlpha(alpha);
                holder.secondLayer.setAlpha(alpha);
                // Invalidating the host view makes it redraw with the new layer alphas.
                holder.hostView.invalidate();
                return;
            default:
                AnimatedFractionHolder packHeaderViewHolder = (AnimatedFractionHolder) target;
                packHeaderViewHolder.animatedFraction = animation.getAnimatedFraction();
                return;
        }
    }
}
