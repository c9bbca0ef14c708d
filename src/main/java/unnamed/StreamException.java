/*
 * IOException subclass, created with or without a message.
 */
package unnamed;

import java.io.IOException;

public final class StreamException extends IOException {
    public StreamException() {
    }

    public StreamException(String message) {
        super(message);
    }
}
