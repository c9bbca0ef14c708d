/*
 * InvalidStateException subtype with message and message-plus-cause constructors for load
 * failures.
 */
package unnamed;

public final class LoadFailureException extends InvalidStateException {
    public LoadFailureException(String message) {
        super(message);
    }

    public LoadFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
