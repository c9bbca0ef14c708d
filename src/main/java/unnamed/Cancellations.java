/*
 * Holds one shared CancellationException with the message "canceled", created once when the class
 * loads.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class Cancellations {
   public static final CancellationException CANCELLED = new CancellationException("canceled");
}
