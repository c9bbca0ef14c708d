/*
 * Interpolator that passes f to MathUtils.lerp with bounds 0.4 and 1.0; the int argument goes
 * unchanged to RangeInterpolator.
 */
package unnamed;

public final class EaseInInterpolator extends RangeInterpolator {
   public EaseInInterpolator(int i) {
      super(i);
   }

   @Override
   public final float getInterpolation(float f) {
      return MathUtils.lerp(0.4F, 1.0F, f);
   }
}
