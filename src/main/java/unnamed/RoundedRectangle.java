/*
 * Immutable rectangle with four corner radii, where each radius is a long packing two float bit
 * patterns: x in the high 32 bits and y in the low 32. equals and hashCode cover all eight fields,
 * and toString picks the shortest of three forms that still describes the corners.
 */
package unnamed;

public final class RoundedRectangle {
   public final float rectLeft;
   public final float rectTop;
   public final float rectRight;
   public final float rectBottom;
   public final long topLeftRadius;
   public final long topRightRadius;
   public final long bottomRightRadius;
   public final long bottomLeftRadius;

   static {
      AppUtils.createCornerRadius(0.0F, 0.0F, 0.0F, 0.0F, 0L);
   }

   public RoundedRectangle(float rectLeft, float rectTop, float rectRight, float rectBottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
      this.rectLeft = rectLeft;
      this.rectTop = rectTop;
      this.rectRight = rectRight;
      this.rectBottom = rectBottom;
      this.topLeftRadius = topLeft;
      this.topRightRadius = topRight;
      this.bottomRightRadius = bottomRight;
      this.bottomLeftRadius = bottomLeft;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RoundedRectangle) {
            RoundedRectangle that = (RoundedRectangle)other;
            // Float.compare treats NaN as equal to itself and keeps 0.0 and -0.0 apart, unlike ==.
            if (Float.compare(this.rectLeft, that.rectLeft) == 0 && Float.compare(this.rectTop, that.rectTop) == 0 && Float.compare(this.rectRight, that.rectRight) == 0 && Float.compare(this.rectBottom, that.rectBottom) == 0 && this.topLeftRadius == that.topLeftRadius && this.topRightRadius == that.topRightRadius && this.bottomRightRadius == that.bottomRightRadius && this.bottomLeftRadius == that.bottomLeftRadius) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order with factor 31; the last radius is added at the end
      // without it.
      int result = Float.hashCode(this.rectLeft) * 31;
      int withTop = HashCodeHelper.mixFloat(this.rectTop, result, 31);
      int withRight = HashCodeHelper.mixFloat(this.rectRight, withTop, 31);
      int withRadii = HashCodeHelper.mixLong(HashCodeHelper.mixLong(HashCodeHelper.mixLong(HashCodeHelper.mixFloat(this.rectBottom, withRight, 31), this.topLeftRadius, 31), this.topRightRadius, 31), this.bottomRightRadius, 31);
      return Long.hashCode(this.bottomLeftRadius) + withRadii;
   }

   @Override
   public final String toString() {
      String rect = PreferencesProvider.formatFloat(this.rectLeft) + ", " + PreferencesProvider.formatFloat(this.rectTop) + ", " + PreferencesProvider.formatFloat(this.rectRight) + ", " + PreferencesProvider.formatFloat(this.rectBottom);
      long topLeft = this.topLeftRadius;
      long topRight = this.topRightRadius;
      boolean sameTop = topLeft == topRight;
      long bottomRight = this.bottomRightRadius;
      long bottomLeft = this.bottomLeftRadius;
      // The one-value forms need all four corners to share the same packed long.
      if (sameTop && topRight == bottomRight && bottomRight == bottomLeft) {
         // For a radius with x = y = 2.0, the long is 0x4000000040000000; the high half and the
         // low half both give 2.0, so the radius= form is used.
         int xBits = (int)(topLeft >> 32);
         float x = Float.intBitsToFloat(xBits);
         int yBits = (int)(topLeft & 4294967295L);
         // Compared with ==, so a NaN x never matches and the x=, y= form is used.
         if (x == Float.intBitsToFloat(yBits)) {
            return StringBuilderUtils.create("RoundRect(rect=", rect, ", radius=").append(PreferencesProvider.formatFloat(Float.intBitsToFloat(xBits))).append(')').toString();
         }

         return StringBuilderUtils.create("RoundRect(rect=", rect, ", x=").append(PreferencesProvider.formatFloat(Float.intBitsToFloat(xBits))).append(", y=").append(PreferencesProvider.formatFloat(Float.intBitsToFloat(yBits))).append(')').toString();
      }

      // The corners differ, so each packed radius is printed by cornerRadiusToString.
      return StringBuilderUtils.create("RoundRect(rect=", rect, ", topLeft=").append(ViewTypeUtils.cornerRadiusToString(topLeft)).append(", topRight=").append(ViewTypeUtils.cornerRadiusToString(topRight)).append(", bottomRight=").append(ViewTypeUtils.cornerRadiusToString(bottomRight)).append(", bottomLeft=").append(ViewTypeUtils.cornerRadiusToString(bottomLeft)).append(')').toString();
   }
}
