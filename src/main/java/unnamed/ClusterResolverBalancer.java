/*
 * Load balancer that checks its channel dependencies and keeps the scheduled executor. It forwards
 * name resolution errors and shutdown to a single child balancer, logging each step through a
 * channel logger tagged "cluster-resolver-lb".
 */
package unnamed;

import io.grpc.Status;

import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

public final class ClusterResolverBalancer extends LoadBalancerBase {
    public final ChannelLogger logger;
    public final ScheduledExecutorService timeService;
    public final ChildBalancer childBalancer;

    public ClusterResolverBalancer(ChannelSynchronizer synchronizer) {
        super();
        LbRegistry lbRegistry = LbRegistry.getDefaultRegistry();
        // Each dependency is checked before use, so a missing registry, synchronization context or
        // executor fails construction here rather than later; the registry itself is not kept.
        Decryptor.checkNotNull(lbRegistry, "lbRegistry");
        Decryptor.checkNotNull(synchronizer.getSynchronizationContext(), "syncContext");
        ScheduledExecutorService service = synchronizer.getScheduledExecutorService();
        Decryptor.checkNotNull(service, "timeService");
        timeService = service;
        childBalancer = new ChildBalancer(synchronizer);
        logger = ChannelLogger.create(LogId.allocate("cluster-resolver-lb", synchronizer.getAuthority()));
        Level level = ChannelLogger.toLevel(2);
        ChannelLogger.logOnly(logger.prefix, level, "Created");
    }

    @Override
    public final void handleNameResolutionError(Status status) {
        Object[] args = {status};
        ChannelLogger logger = this.logger;
        // The error is logged at level 3 and then passed to the child unchanged; this balancer
        // records nothing about it.
        logger.log(3, "Received name resolution error: {0}", args);
        childBalancer.handleNameResolutionError(status);
    }

    @Override
    public final void shutdown() {
        ChannelLogger logger = this.logger;
        Level level = ChannelLogger.toLevel(2);
        // Shutdown is logged before the child is shut down, so the log entry appears even if the
        // child's shutdown throws.
        ChannelLogger.logOnly(logger.prefix, level, "Shutdown");
        childBalancer.shutdown();
    }
}
