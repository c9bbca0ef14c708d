/*
 * Unchecked Error that carries another throwable as its cause.
 */
package unnamed;

public final class WrappedError extends Error {

    public WrappedError(Throwable cause) {
        super(cause);
    }
}
