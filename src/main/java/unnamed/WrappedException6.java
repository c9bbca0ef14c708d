/*
 * Unchecked exception that wraps a cause, with or without its own message.
 */
package unnamed;

public final class WrappedException6 extends RuntimeException {
    public WrappedException6(String message, Throwable cause) {
        super(message, cause);
    }

    public WrappedException6(Throwable cause) {
        super(cause);
    }
}
