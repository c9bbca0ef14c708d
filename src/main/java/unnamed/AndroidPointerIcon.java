/*
 * Wraps one integer pointer-icon type as a value object, so its equality, hash and text form all
 * come from that integer alone.
 */
package unnamed;

public final class AndroidPointerIcon implements PointerIconType {
   public final int type;

   public AndroidPointerIcon(int type) {
      this.type = type;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity gives true at once; otherwise a null or an object of another class gives false,
      // and two instances are equal only when their type values match.
      if (this != other) {
         Class otherClass = other != null ? other.getClass() : null;
         if (AndroidPointerIcon.class.equals(otherClass)) {
            AndroidPointerIcon icon = (AndroidPointerIcon) other;
            if (this.type == icon.type) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // The type value is the hash itself, which fits equals comparing only type.
      return this.type;
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.appendWithSuffix(new StringBuilder("AndroidPointerIcon(type="), this.type, ')');
   }
}
