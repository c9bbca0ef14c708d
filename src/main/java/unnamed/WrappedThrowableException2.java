package unnamed;

/**
 * Adds no behaviour. The cause, error info and flag reach BaseException unchanged.
 */
public final class WrappedThrowableException2 extends BaseException {
    public WrappedThrowableException2(Throwable th2, ErrorInfo errorInfo, boolean z) {
        super(th2, errorInfo, z);
    }
}
