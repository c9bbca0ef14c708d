/*
 * A BaseValidationException subtype with message-only and message-with-cause constructors that
 * pass straight to the superclass.
 */
package unnamed;

public final class ValidationException extends BaseValidationException {
   public ValidationException(String message) {
      super(message);
   }

   public ValidationException(String message, Throwable cause) {
      super(message, cause);
   }
}
