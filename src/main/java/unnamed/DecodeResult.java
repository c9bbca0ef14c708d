/*
 * Immutable value that pairs a Drawable with a flag telling whether it was sampled. Equality,
 * hashing and the text form are all built from both fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DecodeResult {
   public final Drawable drawable;
   public final boolean isSampled;

   public DecodeResult(Drawable drawable, boolean isSampled) {
      this.drawable = drawable;
      this.isSampled = isSampled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DecodeResult) {
            DecodeResult result = (DecodeResult)other;
            // drawable is dereferenced without a null check, so this instance must hold a non-null
            // drawable; the other result's drawable is passed to equals as is.
            if (this.drawable.equals(result.drawable) && this.isSampled == result.isSampled) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-multiplier scheme over the same two fields as equals. For a drawable
      // hash of 10 with isSampled true, the result is 311.
      int hash = this.drawable.hashCode() * 31;
      return hash + (this.isSampled ? 1 : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("DecodeResult(drawable=")).append(this.drawable).append(", isSampled=");
      return ToStringHelper.appendAndFinish(builder, this.isSampled, ')');
   }
}
