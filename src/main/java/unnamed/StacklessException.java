/*
 * Throwable that records no stack trace, because fillInStackTrace returns itself without capturing
 * frames.
 */
package unnamed;

public final class StacklessException extends Throwable {
    public StacklessException(String message) {
        super(message);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
