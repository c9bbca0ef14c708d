/*
 * Creates ActionCallback subtypes with or without an exception cause.
 */
package unnamed;

public class RequestException2 extends ActionCallback {
   public RequestException2() {
   }

   public RequestException2(Exception cause) {
      super(cause);
   }
}
