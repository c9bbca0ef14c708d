/*
 * Forwards message, cause and code unchanged to ApiException.
 */
package unnamed;

public final class ErrorWithCause extends ApiException {
   public ErrorWithCause(String message, Exception cause, int code) {
      super(message, cause, code);
   }
}
