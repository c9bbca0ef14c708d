/*
 * Drives a swipe-dismiss view on each animation frame, moving its translation and alpha linearly
 * from their start values by the animated fraction.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener3 implements ValueAnimator.AnimatorUpdateListener {
   public final SwipeDismissTouchListener listener;
   public final float startTranslation;
   public final float translationDelta;
   public final float startAlpha;
   public final float alphaDelta;

   public AlphaUpdateListener3(SwipeDismissTouchListener listener, float startTranslation, float translationDelta, float startAlpha, float alphaDelta) {
      this.listener = listener;
      this.startTranslation = startTranslation;
      this.translationDelta = translationDelta;
      this.startAlpha = startAlpha;
      this.alphaDelta = alphaDelta;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // Linear interpolation: a start of 0 with a delta of 300 at fraction 0.5 gives x = 150, and
      // an alpha start of 1 with a delta of -1 gives 0.5. Translation is set through the listener,
      // while alpha is set directly on its view.
      float x = animator.getAnimatedFraction() * this.translationDelta + this.startTranslation;
      float alpha = animator.getAnimatedFraction() * this.alphaDelta + this.startAlpha;
      SwipeDismissTouchListener listener = this.listener;
      listener.setTranslationX(x);
      listener.view.setAlpha(alpha);
   }
}
