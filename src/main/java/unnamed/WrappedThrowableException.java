package unnamed;

/**
 * Unchecked, so it passes through code without throws clauses. getCause() returns the wrapped
 * throwable.
 */
public final class WrappedThrowableException extends RuntimeException {
    public WrappedThrowableException(Throwable cause) {
        // Basic wrapper exception preserving the original throwable as cause
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
