/*
 * Listener for one gRPC health Watch call on the owner's service. The constructor takes a
 * Stopwatch from the owner's pool and starts it, then opens the call on a channel from the owner.
 * Incoming messages and the close event are not handled inline but handed to the owner's executor
 * as tasks.
 */
package unnamed;

import io.grpc.CallOptions;
import com.google.common.base.Stopwatch;

import io.grpc.Status;

public final class HealthWatchListener extends AbstractNode {
    public final WatchOwner owner;
    public final EventSink2 call;
    public final Stopwatch context;
    public final String serviceName;
    public boolean hasResponded;

    public HealthWatchListener(WatchOwner owner) {
        this.owner = owner;
        // The stopwatch starts here, so its elapsed time counts from when this listener was built.
        this.context = (Stopwatch) owner.settings.pool.get();
        this.context.start();
        this.serviceName = owner.serviceName;
        RpcChannel channel = owner.channelProvider.get();
        // the shared Health/Watch method descriptor (grpc-services builds and caches it)
        io.grpc.MethodDescriptor method = io.grpc.health.v1.HealthGrpc.getWatchMethod();
        this.call = channel.newCall(method, CallOptions.DEFAULT);
    }

    @Override
    public final void onMessage(Object message) {
        io.grpc.health.v1.HealthCheckResponse response = (io.grpc.health.v1.HealthCheckResponse) message;
        // Only the cast runs on the calling thread; the response itself is handled by a task on
        // the owner's executor.
        owner.executor.execute(new ResponseDispatch(3, this, response));
    }

    @Override
    public final void onClose(Status status, CallMetadata metadata) {
        owner.executor.execute(new DispatchTask6(7, this, status));
    }

    @Override
    public final String toString() {
        ToStringHelper helper = BaseParser.toStringHelper(this);
        // callStarted reports whether call is non-null.
        boolean callStarted = true;
        if (this.call == null) {
            callStarted = false;
        }
        helper.addBoolean("callStarted", callStarted);
        helper.addObject(this.serviceName, "serviceName");
        helper.addBoolean("hasResponded", this.hasResponded);
        return helper.toString();
    }
}
