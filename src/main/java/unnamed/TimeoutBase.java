package unnamed;

import java.io.IOException;

/**
 * Base of the project's async timeouts (SocketTimeout): okio's AsyncTimeout, whose watchdog calls
 * timedOut() once the deadline or timeout passes between enter() and exit().
 */
public abstract class TimeoutBase extends okio.AsyncTimeout {
    /**
     * The exception to throw for a timed-out call, with cause as its cause when not null.
     */
    public final IOException _access$newTimeoutException(IOException cause) {
        return newTimeoutException(cause);
    }
}
