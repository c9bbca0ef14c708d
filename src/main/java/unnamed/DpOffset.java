/*
 * Two floats packed into one long, with the x value's float bits in the high 32 bits and the y
 * value's in the low 32 bits; equality and hashing just compare the packed long.
 */
package unnamed;

public final class DpOffset {
   public final long packedValue;


   public DpOffset(long packedValue) {
      this.packedValue = packedValue;
   }

   @Override
   public final boolean equals(Object other) {
      if(!(other instanceof DpOffset)) {
         return false;
      } else {
         long own = this.packedValue;
         long theirs = ((DpOffset)other).packedValue;
         if(own != theirs) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      // One reserved packed value prints as DpOffset.Unspecified. Any other value prints as "(x,
      // y)", with each coordinate formatted by DpFormat.
      if(this.packedValue != 9205357640488583168L) {
         StringBuilder builder = (new StringBuilder("(")).append(DpFormat.format(Float.intBitsToFloat((int)(this.packedValue >> 32)))).append(", ");
         float y = Float.intBitsToFloat((int)(this.packedValue & 4294967295L));
         StringBuilder result = builder.append(DpFormat.format(y)).append(')');
         return result.toString();
      } else {
         return "DpOffset.Unspecified";
      }
   }
}
