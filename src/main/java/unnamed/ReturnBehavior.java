/*
 * Three return behaviours, each with a fixed number (0, 1 or 2) returned by getNumber.
 */
package unnamed;

public enum ReturnBehavior implements NumberedEnum {
   RETURNS_CONSTANT(0),
   CALLS(1),
   RETURNS_NOT_NULL(2);

   public final int number;

   private ReturnBehavior(int number) {
      this.number = number;
   }

   @Override
   public final int getNumber() {
      return this.number;
   }
}
