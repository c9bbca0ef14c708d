/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

public final class InvalidInputException2 extends Exception {
   public InvalidInputException2(String message) {
      super(message);
   }
}
