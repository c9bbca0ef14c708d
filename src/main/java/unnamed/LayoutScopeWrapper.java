/*
 * Adds a fixed layout direction to an existing unit converter: every density, font-scale and
 * dp/sp/px conversion is forwarded unchanged to the delegate, and only getLayoutDirection answers
 * from this object. layout builds a LayoutResultImpl from the size, alignment lines and rulers
 * after clamping and range-checking the size; the placement block is not passed on.
 */
package unnamed;

import java.util.Map;

public final class LayoutScopeWrapper implements LayoutMeasureScope, UnitConverter {
   public final UnitConverter delegate;
   public final ReadingDirection layoutDirection;

   public LayoutScopeWrapper(final UnitConverter delegate, final ReadingDirection layoutDirection) {
      this.delegate = delegate;
      this.layoutDirection = layoutDirection;
   }

   @Override
   public final float getDensity() {
      return this.delegate.getDensity();
   }

   @Override
   public final float getFontScale() {
      return this.delegate.getFontScale();
   }

   @Override
   public final ReadingDirection getLayoutDirection() {
      return this.layoutDirection;
   }

   @Override
   public final int roundToPx(float value) {
      return this.delegate.roundToPx(value);
   }

   @Override
   public final float toDp(float value) {
      return this.delegate.toDp(value);
   }

   @Override
   public final long toDpSizeFromSize(long value) {
      return this.delegate.toDpSizeFromSize(value);
   }

   @Override
   public final float toPxFromSp(long value) {
      return this.delegate.toPxFromSp(value);
   }

   @Override
   public final float toSp(float value) {
      return this.delegate.toSp(value);
   }

   @Override
   public final long toSpSize(float value) {
      return this.delegate.toSpSize(value);
   }

   @Override
   public final long toSize(float value) {
      return this.delegate.toSize(value);
   }

   @Override
   public final boolean isNonLinearFontScaling() {
      return this.delegate.isNonLinearFontScaling();
   }

   @Override
   public final float toDpFromSp(long value) {
      return this.delegate.toDpFromSp(value);
   }

   @Override
   public final int roundToPxFromSp(long value) {
      return this.delegate.roundToPxFromSp(value);
   }

   @Override
   public final LayoutResult layout(int width, int height, Map alignmentLines, ScopeBlock rulers, ScopeBlock placementBlock) {
      // Negative sizes are clamped to zero
      if (width < 0) {
         width = 0;
      }

      if (height < 0) {
         height = 0;
      }

      // The mask keeps the top 8 bits of the int, so any value above 16777215 sets one and is
      // reported; width 16777216 fails, 16777215 passes. Clamping first keeps negative sizes from
      // tripping the check.
      if ((width & -16777216) != 0 || (height & -16777216) != 0) {
         String value = "Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.";
         // Whether this throws is up to ArgumentChecks; if it returns, the result is still built.
         ArgumentChecks.reportInvalid(value);
      }

      return new LayoutResultImpl(width, height, alignmentLines, rulers);
   }
}
