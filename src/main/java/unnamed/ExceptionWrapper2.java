package unnamed;

/**
 * Only forwards to gax ApiException; isTimeout is passed through unchanged.
 */
public final class ExceptionWrapper2 extends com.google.api.gax.rpc.ApiException {

    public ExceptionWrapper2(Throwable cause, com.google.api.gax.rpc.StatusCode errorInfo, boolean isTimeout) {
        super(cause, errorInfo, isTimeout);
    }
}
