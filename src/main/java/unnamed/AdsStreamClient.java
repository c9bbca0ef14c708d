/*
 * Opens a bidirectional gRPC stream to the aggregated discovery service and sends discovery
 * requests on it. start must run first. It builds the method descriptor, caches it in a shared
 * static field, and stores the request side of the new stream in requestStream. sendRequest then
 * builds a node description from the session's node config and wraps it in a DiscoveryRequest with
 * the resource type, the version and an optional error detail. It pushes that request on the same
 * stream, and handleError passes failures to that stream too.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Struct;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

public final class AdsStreamClient extends BaseStreamClient {
    /**
     * Request side of the open stream; it is null until start runs, and sendRequest checks for
     * that.
     */
    public StreamObserverAdapter requestStream;
    public final SessionContext sessionContext;

    public AdsStreamClient(SessionContext sessionContext) {
        super(sessionContext);
        this.sessionContext = sessionContext;
    }

    @Override
    public final void start() {
        ManagedChannelBase managedChannelBase = this.sessionContext.channel;
        // Marks the call settings with the asynchronous call style before they are copied for the
        // new call.
        CallSettings callSettingsWithOption = CallSettings.DEFAULT.withOption(StreamCalls.CALL_STYLE_KEY, CallStyle.ASYNC);
        GrpcChecks.checkNotNull(managedChannelBase, "channel");
        // Wraps this client as the handler that startBidiStream receives along with the new call.
        MultiTypeHolder2 multiTypeHolder2 = new MultiTypeHolder2(1, this);
        CallSettings callSettings = callSettingsWithOption.copy();
        // The method descriptor is created lazily and cached with double-checked locking.
        RpcMethod adsMethod = GrpcChecks.adsMethod;
        // The second read inside the lock stops two threads that both saw null from each building
        // a descriptor.
        if (adsMethod == null) {
            synchronized (GrpcChecks.class) {
                adsMethod = GrpcChecks.adsMethod;
                if (adsMethod == null) {
                    RpcMethodBuilder methodBuilder = RpcMethod.newBuilder();
                    methodBuilder.type = RpcMethodType.BIDI_STREAMING;
                    // The full name joins the service and method names, and it must match the
                    // server's service definition exactly for the call to reach it.
                    methodBuilder.fullMethodName = RpcMethod.generateFullMethodName("envoy.service.discovery.v2.AggregatedDiscoveryService", "StreamAggregatedResources");
                    methodBuilder.traceSampled = true;
                    // Marshallers are built from the default instances so the stream can serialize
                    // requests and parse responses of these two message types.
                    com.google.protobuf.a requestPrototype = (com.google.protobuf.a) DiscoveryRequest.DEFAULT_INSTANCE;
                    ExtensionRegistryLite registry = ProtoMarshallers.extensionRegistry;
                    methodBuilder.requestMarshaller = new ProtoMarshaller(requestPrototype);
                    com.google.protobuf.a responsePrototype = (com.google.protobuf.a) DiscoveryResponse.DEFAULT_INSTANCE;
                    methodBuilder.responseMarshaller = new ProtoMarshaller(responsePrototype);
                    methodBuilder.schemaDescriptor = new ArrangementKind(7);
                    // The descriptor is written to the static cache only after build returns, so
                    // other threads never read a half-built one.
                    adsMethod = GrpcChecks.adsMethod = methodBuilder.build();
                }
            }
        }
        this.requestStream = StreamCalls.startBidiStream(managedChannelBase.newCall(adsMethod, callSettings), multiTypeHolder2);
    }

    @Override
    public final void sendRequest(XdsFeatureFlags xdsFeatureFlags, String str, Collection<String> collection, String str2, String str3) {
        // Fails fast before anything is built when start has not run yet.
        GrpcChecks.checkState("ADS stream has not been started", this.requestStream != null);
        DiscoveryRequestBuilder discoveryRequestBuilderDefaultBuilder = new DiscoveryRequestBuilder();
        discoveryRequestBuilderDefaultBuilder.setNodeId(str);
        SessionContext sessionContext = this.sessionContext;
        NodeConfig nodeConfig = sessionContext.nodeConfig;
        LocalityInfo localityInfo = nodeConfig.locality;
        NodeBuilder nodeBuilderDefaultBuilder = Node.DEFAULT_INSTANCE.newBuilder();
        nodeBuilderDefaultBuilder.setId(nodeConfig.id);
        nodeBuilderDefaultBuilder.setCluster(nodeConfig.cluster);
        Map<String, Object> map = nodeConfig.metadata;
        // Metadata is optional. Each entry's value is converted to a protobuf Value and stored in
        // a Struct under the same key.
        if (map != null) {
            Struct.Builder builderB = Struct.newBuilder();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                builderB.putFields(entry.getKey(), ProtoValueConverter.toProtoValue(entry.getValue()));
            }
            nodeBuilderDefaultBuilder.setMetadata(builderB);
        }
        // Locality is added only when it is configured, and region, zone and sub-zone are copied
        // as given.
        if (localityInfo != null) {
            LocalityBuilder localityBuilderDefaultBuilder = Locality.DEFAULT_INSTANCE.newBuilder();
            localityBuilderDefaultBuilder.setRegion(localityInfo.region);
            localityBuilderDefaultBuilder.setZone(localityInfo.zone);
            localityBuilderDefaultBuilder.setSubZone(localityInfo.subZone);
            nodeBuilderDefaultBuilder.setLocality(localityBuilderDefaultBuilder);
        }
        // Any entry in this list is unexpected and fails the request.
        Iterator iterator = nodeConfig.unsupportedFields.iterator();
        // The error is built from the iterator while it still points at the first leftover entry.
        if (iterator.hasNext()) {
            throw ErrorHelpers.unexpectedElement(iterator);
        }
        nodeBuilderDefaultBuilder.setClientFeatures(nodeConfig.clientFeatures);
        nodeBuilderDefaultBuilder.setDefaultUserAgent();
        nodeBuilderDefaultBuilder.setDefaultBuildVersion();
        nodeBuilderDefaultBuilder.ensureInitialized();
        discoveryRequestBuilderDefaultBuilder.setNode(nodeBuilderDefaultBuilder.build());
        discoveryRequestBuilderDefaultBuilder.ensureInitialized();
        // The type URL comes from the feature flags and tells the server which kind of resource
        // the request asks for.
        discoveryRequestBuilderDefaultBuilder.setTypeUrl(xdsFeatureFlags.getTypeName());
        discoveryRequestBuilderDefaultBuilder.setVersionInfo(str2);
        // When str3 is given, it is attached as an error detail with code 3 and str3 as the
        // message. When str3 is null, no error detail is sent.
        if (str3 != null) {
            ProfileFieldsBuilder profileFieldsBuilderToBuilder = ProfileFields.DEFAULT_INSTANCE.toBuilder();
            profileFieldsBuilderToBuilder.setCode(3);
            profileFieldsBuilderToBuilder.setMessage(str3);
            discoveryRequestBuilderDefaultBuilder.setErrorDetail(profileFieldsBuilderToBuilder.build());
        }
        DiscoveryRequest discoveryRequest = discoveryRequestBuilderDefaultBuilder.build();
        this.requestStream.onNext(discoveryRequest);
        // The pretty-printed copy of the request is only built when level 1 is loggable, so
        // sessions that don't log it skip the formatting.
        Level level = LogLevels.toLevel(1);
        if (LogLevels.logger.isLoggable(level)) {
            sessionContext.logger.log(1, "Sent DiscoveryRequest\n{0}", AppUtils2.prettyPrint(discoveryRequest));
        }
    }

    @Override
    public final void handleError(ExecutionFailure executionFailure) {
        // Passes the failure to the request side of the stream that start opened.
        this.requestStream.onError(executionFailure);
    }
}
