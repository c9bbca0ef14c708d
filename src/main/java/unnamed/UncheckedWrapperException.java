package unnamed;

/**
 * Unchecked carrier of a checked failure (TypeDispatcher.throwWrapped): the cause is kept as is.
 */
public final class UncheckedWrapperException extends RuntimeException {
    public UncheckedWrapperException(Throwable cause) {
        super(cause);
    }
}
