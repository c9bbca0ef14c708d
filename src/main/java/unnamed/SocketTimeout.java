/*
 * Timeout that closes its socket when it fires and creates SocketTimeoutException instances for
 * callers. A failure to close is logged as a warning instead of propagating.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeout extends TimeoutBase {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException exception = new SocketTimeoutException("timeout");
        // The cause is attached only when one is given; a null cause leaves the exception without
        // a cause.
        if (cause != null) {
            exception.initCause(cause);
        }

        return exception;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;

        try {
            socket.close();
        } catch (Exception e) {
            OkioLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            if (OkioLog.isExpected(e))
                OkioLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
            else
                throw e;
        }
    }
}
