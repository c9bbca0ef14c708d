package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final Messenger2 owner;

    public AlphaUpdateListener2(Messenger2 messenger2) {
        this.owner = messenger2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float. It becomes the alpha of owner.fadeView on each
        // frame.
        this.owner.fadeView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
