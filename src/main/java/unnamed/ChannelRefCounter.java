/*
 * Shares one gRPC ManagedChannel among holders through an atomic reference count. release lowers
 * the count, and once shutdownRequested is set, the release that finds zero sets terminated and
 * calls j on the channel.
 */
package unnamed;

import io.grpc.ManagedChannel;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChannelRefCounter {
    public final ManagedChannel channel;

    public final AtomicInteger refCount = new AtomicInteger(0);
    public final AtomicInteger callCount = new AtomicInteger();
    public final AtomicBoolean shutdownRequested = new AtomicBoolean();
    public final AtomicBoolean terminated = new AtomicBoolean();

    public ChannelRefCounter(ManagedChannel managedChannel) {
        this.channel = managedChannel;
    }

    // Drops one reference; once shutdown was requested and none remain, the channel is closed exactly once.
    public final void release() {
        int i = this.refCount.decrementAndGet();
        // A count below zero means more releases than references; the message with the count goes
        // to SwitchAdapter.throwIllegalState.
        if (i < 0) {
            SwitchAdapter.throwIllegalState(StringBuilderHelper.joinNumber(i, "Bug: reference count is negative!: "));
            return;
        }
        if (this.shutdownRequested.get()) {
            // The count is read again, so a reference taken after the decrement makes this release
            // skip the j call.
            if (this.refCount.get() == 0) {
                // compareAndSet lets only one of several threads that see zero call j.
                if (this.terminated.compareAndSet(false, true)) {
                    this.channel.j();
                }
            }
        }
    }
}
