/*
 * Load balancer that delegates to a ChildBalancer built from the same ChannelSynchronizer and adds
 * a ChannelLogger tagged with the channel authority. Resolution errors are logged, then forwarded
 * to the child; shutdown is passed straight through.
 */
package unnamed;

import io.grpc.Status;

import java.util.logging.Level;
import io.grpc.ChannelLogger;

public final class WrrLocalityLoadBalancer extends BalancerBase {
    public final ChildBalancer wrrHelper;
    public final ChannelLogger logger;

    public WrrLocalityLoadBalancer(ChannelSynchronizer channelSynchronizer) {
        LbRegistry.getDefault();
        ChildBalancer childLb = new ChildBalancer(channelSynchronizer);
        this.wrrHelper = childLb;
        // The log id joins the fixed xds-wrr-locality-lb name with the synchronizer's authority,
        // so messages from different channels can be told apart.
        this.logger = ChannelLogger.create(LogId.allocate("xds-wrr-locality-lb", channelSynchronizer.getAuthority()));
        Level level = ChannelLogger.toLevel(2);
        ChannelLogger.logWithId(this.logger.logId, level, "Created");
    }

    @Override // unnamed.BalancerBase
    public final void handleResolutionError(Status status) {
        Object[] args = {status};
        // Logging comes before forwarding, so the error is recorded even if the child throws.
        this.logger.log(3, "Received name resolution error: {0}", args);
        this.wrrHelper.handleResolutionError(status);
    }

    @Override // unnamed.BalancerBase
    public final void shutdown() {
        this.wrrHelper.shutdown();
    }
}
