/*
 * Unchecked exception with a message and an optional cause; it adds nothing to RuntimeException.
 */
package unnamed;

public final class WrappedRuntimeException2 extends RuntimeException {

    public WrappedRuntimeException2(String exceptionMessage) {
        super(exceptionMessage);
    }

    public WrappedRuntimeException2(String exceptionMessage, Throwable throwable) {
        super(exceptionMessage, throwable);
    }
}
