/*
 * Wrapper around a ClientTransportFactory that forwards each transport call and closes the
 * delegate only when its reference count reaches zero.
 */
package unnamed;

import io.grpc.internal.ConnectionClientTransport;

import java.net.SocketAddress;
import java.util.Collection;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class RefCountedChannel implements ClientTransportFactory {
    public final ClientTransportFactory delegate;
    /**
     * Starts at 1 for the creator; nothing here increments it, so the first close shuts down the
     * delegate.
     */
    public final AtomicInteger refCount = new AtomicInteger(1);

    public RefCountedChannel(ClientTransportFactory clientTransportFactory) {
        this.delegate = clientTransportFactory;
    }

    @Override
    public final void close() {
        try {
            int decrementAndGet = this.refCount.decrementAndGet();
            // A second close takes the count from 0 to -1, which fails here with an
            // IllegalStateException and leaves the delegate untouched.
            com.google.common.base.Preconditions.checkState(decrementAndGet >= 0, "Reference count has gone negative: %s", decrementAndGet);
            if (decrementAndGet == 0) {
                this.delegate.close();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        // Forwarded as is; these calls do not check the count, so they still reach the delegate
        // after it is closed.
        return this.delegate.getScheduledExecutorService();
    }

    @Override
    public final ConnectionClientTransport newClientTransport(SocketAddress socketAddress, TransportOptions transportOptions, TransportLogger transportLogger) {
        return this.delegate.newClientTransport(socketAddress, transportOptions, transportLogger);
    }

    @Override
    public final Collection getSupportedSocketAddressTypes() {
        return this.delegate.getSupportedSocketAddressTypes();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
