/*
 * Creates the per-call stream for a cluster selector, using the call's executor or running inline
 * when none is set. With a retry delay, it wraps a source in a retrying stream bound to this
 * creator. Without one, it returns the selector adapter directly.
 */
package unnamed;

import io.grpc.Status;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class StreamCreator implements StreamFactory {
    public final ClusterSelector clusterSelector;
    public final Long retryDelay;
    public final Status status;
    public final ScheduledExecutorService scheduler;

    public StreamCreator(ClusterSelector clusterSelector, Long retryDelay, Status status, ScheduledExecutorService scheduler) {
        this.clusterSelector = clusterSelector;
        this.retryDelay = retryDelay;
        this.status = status;
        this.scheduler = scheduler;
    }

    @Override
    public final EventSink2 newStream(CallConfig config, ManagedChannelBase managedChannelBase, SharedSession sharedSession) {
        EventSink2 eventSink2;
        Executor executor = config.executor;
        if (executor == null) {
            executor = SameThreadExecutor.INSTANCE;
        }
        Executor executor2 = executor;
        // Retry is chosen by whether a delay is present, not by its value, so a delay of zero
        // still takes the retrying path.
        if (this.retryDelay != null) {
            DataSource2 source;
            ClusterSelector selector = this.clusterSelector;
            Status status2 = this.status;
            Status status3 = this.status;
            // A non-null status makes the fixed-status adapter the stream source. Otherwise a
            // local stream is built from the call config, channel and session.
            if (status2 != null) {
                source = new InstanceSupplier(new StreamListenerAdapter(selector, status3, executor2));
            } else {
                source = new LocalStreamSource(config, managedChannelBase, sharedSession);
            }
            eventSink2 = new LifecycleBinder(this, new RetryingStream(selector, this.retryDelay, executor2, this.scheduler, config.options, source));
        } else {
            eventSink2 = new StreamListenerAdapter(this.clusterSelector, this.status, executor2);
        }
        return eventSink2;
    }
}
