/*
 * API exception subclass that only forwards the cause, status code and cancellation flag to its
 * parent.
 */
package unnamed;

public final class DetailedException extends com.google.api.gax.rpc.ApiException {
    public DetailedException(Throwable cause, com.google.api.gax.rpc.StatusCode clientInfo, boolean cancelledByUser) {
        super(cause, clientInfo, cancelledByUser);
    }
}
