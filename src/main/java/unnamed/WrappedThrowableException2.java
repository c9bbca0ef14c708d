/*
 * Final ApiException subclass that passes the cause, status code and retryable flag straight to
 * its superclass.
 */
package unnamed;

public final class WrappedThrowableException2 extends com.google.api.gax.rpc.ApiException {
    public WrappedThrowableException2(Throwable th2, com.google.api.gax.rpc.StatusCode errorInfo, boolean z) {
        super(th2, errorInfo, z);
    }
}
