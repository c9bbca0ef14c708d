/*
 * An exception with an optional message; the no-argument form passes null.
 */
package unnamed;

public final class SimpleMessageException extends ExceptionWithMessage {
    public SimpleMessageException(String message) {
        super(message);
    }

    public SimpleMessageException() {
        super(null);
    }
}
