/*
 * Mutable int box whose toString shows the value and the identity hash in hexadecimal, such as
 * "IntRef(element = 5)@" followed by the hex digits.
 */
package unnamed;

public final class IntRef {
   public int element = 0;

   public final String toString() {
      int element = this.element;
      int hashCode = this.hashCode();
      SharedUtils.checkRadix(16);
      return "IntRef(element = " + element + ")@" + Integer.toString(hashCode, 16);
   }
}
