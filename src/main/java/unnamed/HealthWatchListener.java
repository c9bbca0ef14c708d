package unnamed;

import io.grpc.CallOptions;
import com.google.common.base.Stopwatch;

import com.google.protobuf.ExtensionRegistryLite;

import io.grpc.Status;

public final class HealthWatchListener extends AbstractNode {
    public final WatchOwner owner;
    public final EventSink2 call;
    public final Stopwatch context;
    public final String serviceName;
    public boolean hasResponded;

    public HealthWatchListener(WatchOwner owner) {
        this.owner = owner;
        this.context = (Stopwatch) owner.settings.pool.get();
        this.context.start();
        this.serviceName = owner.serviceName;
        RpcChannel channel = owner.channelProvider.get();
        // lazily builds the shared Health/Watch method descriptor
        RpcMethod method = RegistroUtils.watchMethod;
        if (method == null) {
            synchronized (RegistroUtils.class) {
                method = RegistroUtils.watchMethod;
                if (method == null) {
                    RpcMethodBuilder builder = RpcMethod.newBuilder();
                    builder.type = RpcMethodType.SERVER_STREAMING;
                    builder.fullMethodName = RpcMethod.fullMethodName("grpc.health.v1.Health", "Watch");
                    builder.sampledToLocalTracing = true;
                    HealthCheckRequest request = HealthCheckRequest.DEFAULT_INSTANCE;
                    ExtensionRegistryLite registry = ProtoMarshallers.registry;
                    builder.requestMarshaller = new ProtoMarshaller(request);
                    HealthCheckResponse response = HealthCheckResponse.DEFAULT_INSTANCE;
                    builder.responseMarshaller = new ProtoMarshaller(response);
                    builder.schemaDescriptor = new DescriptorSupplier(1);
                    method = builder.build();
                    RegistroUtils.watchMethod = method;
                }
            }
        }
        this.call = channel.newCall(method, CallOptions.DEFAULT);
    }

    @Override
    public final void onMessage(Object message) {
        HealthCheckResponse response = (HealthCheckResponse) message;
        owner.executor.execute(new ResponseDispatch(3, this, response));
    }

    @Override
    public final void onClose(Status status, CallMetadata metadata) {
        owner.executor.execute(new DispatchTask6(7, this, status));
    }

    @Override
    public final String toString() {
        ToStringHelper helper = BaseParser.toStringHelper(this);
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
