/*
 * An OperationState marking failure with its Throwable; toString shows the throwable's message,
 * for example FAILURE (timeout).
 */
package unnamed;

public final class FailureResult extends OperationState {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
