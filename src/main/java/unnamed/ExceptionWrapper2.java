package unnamed;

/**
 * Only forwards to BaseException; isTimeout is passed through unchanged.
 */
public final class ExceptionWrapper2 extends BaseException {

    public ExceptionWrapper2(Throwable cause, ErrorInfo errorInfo, boolean isTimeout) {
        super(cause, errorInfo, isTimeout);
    }
}
