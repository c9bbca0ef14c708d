/*
 * Wraps a gRPC ManagedChannel as a shutdownable resource. close() blocks until the channel ends,
 * while shutdown() only starts the shutdown.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import io.grpc.ManagedChannel;

public final class GrpcTransportChannel implements ShutdownableResource {
    public final ManagedChannel managedChannel;

    public GrpcTransportChannel(ManagedChannel managedChannel) {
        this.managedChannel = managedChannel;
    }

    @Override
    public final void close() {
        ManagedChannel channel = this.managedChannel;
        channel.shutdown();
        try {
            // Waits up to 6 minutes for termination. An interrupt during the wait is turned into a
            // ChannelException.
            channel.awaitTermination(6L, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            throw new ChannelException(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        // Two instances are equal when they wrap the identical channel object; the channel's own
        // equals() is not consulted.
        return other instanceof GrpcTransportChannel
                && managedChannel == ((GrpcTransportChannel) other).managedChannel;
    }

    @Override
    public final int hashCode() {
        // XORs the channel hash with 1000003. This stays consistent with equals because both
        // depend only on the channel.
        return managedChannel.hashCode() ^ 1000003;
    }

    @Override
    public final void shutdown() {
        this.managedChannel.shutdown();
    }

    @Override
    public final String toString() {
        return "GrpcTransportChannel{managedChannel=" + this.managedChannel + "}";
    }
}
