/*
 * Exception with code 3, error code REFUSED_STREAM and the message Connection closed.
 */
package unnamed;

public final class ConnectionClosedError extends ExceptionBase {
    public ConnectionClosedError() {
        super(3, ErrorCode.REFUSED_STREAM, "Connection closed");
    }
}
