/*
 * Passes a summary message straight to AppException, adding no state.
 */
package unnamed;

public class NamedException extends AppException {
   public NamedException(String summary) {
      super(summary);
   }
}
