/*
 * SdkException2 subtype whose constructors pass a message, a cause, or both straight to the
 * superclass.
 */
package unnamed;

public final class WrappedException extends SdkException2 {
    public WrappedException(String message) {
        super(message);
    }

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
