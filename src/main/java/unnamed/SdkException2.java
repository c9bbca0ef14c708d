/*
 * Unchecked exception offering a message with a cause, a cause alone, or a message alone.
 */
package unnamed;

public class SdkException2 extends RuntimeException {
   public SdkException2(String message, Throwable cause) {
      super(message, cause);
   }

   public SdkException2(Throwable cause) {
      super(cause);
   }

   public SdkException2(String message) {
      super(message);
   }
}
