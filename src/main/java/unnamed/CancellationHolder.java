/*
 * Wraps an optional cancellation cause; the static constants are null when DebugFlags.enabled is
 * set, and otherwise two separate instances with no cause that differ only by identity.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationHolder {
    public static CancellationHolder CANCELLED_DEFAULT;
    public static CancellationHolder CANCELLED_QUIET;
    public final Throwable cause;

    static {
        if (DebugFlags.enabled) {
            CANCELLED_DEFAULT = null;
            CANCELLED_QUIET = null;
        } else {
            CANCELLED_DEFAULT = new CancellationHolder(null);
            CANCELLED_QUIET = new CancellationHolder(null);
        }
    }

    public CancellationHolder(CancellationException cancellationException) {
        this.cause = cancellationException;
    }
}
