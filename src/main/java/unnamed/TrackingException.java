/*
 * AppException subclass that carries only a message.
 */
package unnamed;

public final class TrackingException extends AppException {
   public TrackingException(String message) {
      super(message);
   }
}
