/*
 * IOException subtype that carries only a message, with no cause.
 */
package unnamed;

import java.io.IOException;

public final class NetworkIoException extends IOException {
   public NetworkIoException(String message) {
      super(message);
   }
}
