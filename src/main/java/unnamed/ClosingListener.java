/*
 * Forwards close events to a wrapped listener, then releases the owner's fallback counter.
 */
package unnamed;

import io.grpc.Status;

public final class ClosingListener extends ForwardingListener {
    public final GuardedSubscriber owner;

    public ClosingListener(GuardedSubscriber guardedSubscriber, AbstractNode listener) {
        super(listener);
        this.owner = guardedSubscriber;
    }

    @Override
    public final void onClose(Status status, Disposable disposable) {
        ChannelRefCounter counter = this.owner.fallback;
        try {
            delegate.onClose(status, disposable);
        } finally {
            // Release runs in finally, so the counter drops even when the delegate's onClose
            // throws.
            counter.release();
        }
    }
}
