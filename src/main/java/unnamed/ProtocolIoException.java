/*
 * IOException with a mutable retryable flag, which both constructors leave at Java's default of
 * false.
 */
package unnamed;

import java.io.IOException;

public class ProtocolIoException extends IOException {
    public boolean retryable;

    public ProtocolIoException(String msg) {
        super(msg);
    }

    public ProtocolIoException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
