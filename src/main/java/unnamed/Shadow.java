/*
 * Immutable shadow value made of a color and an offset, both packed into longs, and a blur radius,
 * compared field by field.
 */
package unnamed;

public final class Shadow {
   public final long color;
   public final long offset;
   public final float blurRadius;
   public static final Shadow None = new Shadow(0.0F, androidx.compose.ui.graphics.ColorKt.Color(4278190080L), 0L);

   public Shadow(final float blurRadius, final long color, final long offset) {
      this.color = color;
      this.offset = offset;
      this.blurRadius = blurRadius;
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Shadow)) {
         return false;
      } else {
         Shadow otherShadow = (Shadow)other;
         if (this.color != otherShadow.color) {
            return false;
         } else {
            // Blur radii compare with ==, so a NaN radius never equals itself.
            return this.offset != otherShadow.offset ? false : this.blurRadius == otherShadow.blurRadius;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Color and offset are combined through mixLong with multiplier 31, then the blur radius's
      // hash is added.
      int colorAndOffsetHash = HashCodeHelper.mixLong(Long.hashCode(this.color) * 31, this.offset, 31);
      return Float.hashCode(this.blurRadius) + colorAndOffsetHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Shadow(color=");
      ColorText.appendColor(this.color, ", offset=", builder);
      return CommonUtils.finishWithFloat(builder.append(OffsetValues.toText(this.offset)).append(", blurRadius="), this.blurRadius, ')');
   }
}
