/*
 * Adapts a platform QUIC exception into the Cronet QuicException type. The message comes from the
 * wrapped exception, and error code and retryability are forwarded to a delegate. The
 * connection-close source, the detailed QUIC code and the internal code are fixed values.
 */
package unnamed;

import org.chromium.net.QuicException;

public final class CronetQuicException extends QuicException {
    public final ErrorDelegate delegate;

    public CronetQuicException(android.net.http.QuicException quicException) {
        super(quicException.getMessage(), null);
        ErrorDelegate errorDelegate = new ErrorDelegate(quicException, true);
        this.delegate = errorDelegate;
        ErrorDelegate.attach(this, quicException);
    }

    @Override
    public final int getConnectionCloseSource() {
        return 0;
    }

    @Override
    public final int getCronetInternalErrorCode() {
        return -508;
    }

    @Override
    public final int getErrorCode() {
        return this.delegate.getErrorCode();
    }

    @Override
    public final int getQuicDetailedErrorCode() {
        return 0;
    }

    @Override
    public final boolean immediatelyRetryable() {
        return this.delegate.immediatelyRetryable();
    }
}
