/*
 * ApiException subclass that passes the cause, status code and retryable flag to its parent.
 */
package unnamed;

public final class WrappedException10 extends com.google.api.gax.rpc.ApiException {
    public WrappedException10(Throwable th, com.google.api.gax.rpc.StatusCode errorInfo, boolean z) {
        super(th, errorInfo, z);
    }
}
