/*
 * Wraps a ChannelManager as a ManagedChannel, forwarding authority and newCall to the manager's
 * inner channel and answering termination queries from the manager's latch and flag. Every wrapper
 * registers a ChannelReference that shares the static refQueue and refs map with all other
 * wrappers. Shutting down first clears that reference and then shuts down the manager, so the
 * manager's own shutdown logic does the actual work.
 */
package unnamed;

import io.grpc.ManagedChannel;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class CleanedManagedChannel extends ManagedChannel {
    public final ChannelManager delegate;
    public final ChannelReference cleaner;

    public static final ReferenceQueue refQueue = new ReferenceQueue();
    public static final ConcurrentHashMap refs = new ConcurrentHashMap();
    public static final Logger logger = Logger.getLogger(CleanedManagedChannel.class.getName());

    public CleanedManagedChannel(ChannelManager delegate) {
        this.delegate = delegate;
        // Built from this wrapper, its delegate and the shared static queue and map, giving each
        // instance its own reference object.
        this.cleaner = new ChannelReference(this, delegate, refQueue, refs);
    }

    @Override
    public final String authority() {
        return this.delegate.channel.authority();
    }

    @Override
    public final ChannelCall newCall(LogSink var1, CallSettings var2) {
        return this.delegate.channel.newCall(var1, var2);
    }

    @Override
    public final boolean awaitTermination(long var1, TimeUnit var3) throws InterruptedException {
        // Blocks on the delegate's latch for at most the given time, so the result reflects the
        // manager's termination rather than any state held in this wrapper.
        return this.delegate.terminatedLatch.await(var1, var3);
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.terminated;
    }

    @Override
    public final ManagedChannel shutdown() {
        boolean trackingEnabled = ChannelReference.trackingEnabled;
        // clear the reference only once
        if (!this.cleaner.cleared.getAndSet(true)) {
            this.cleaner.clear();
        }

        this.delegate.shutdown();
        // Returns the delegate, not this wrapper, so further chained calls act on the manager
        // directly.
        return this.delegate;
    }

    @Override
    public final ManagedChannel shutdownNow() {
        boolean trackingEnabled = ChannelReference.trackingEnabled;
        // clear the reference only once
        if (!this.cleaner.cleared.getAndSet(true)) {
            this.cleaner.clear();
        }

        this.delegate.shutdownNow();
        return this.delegate;
    }

    @Override
    public final String toString() {
        // The text shows only the delegate, under the label delegate.
        ToStringHelper helper = BaseParser.toStringHelper(this);
        helper.addObject(this.delegate, "delegate");
        return helper.toString();
    }
}
