/*
 * Channel builder that fixes its transport settings at construction and turns them into a
 * ClientTransportFactory. Both constructors set the same defaults, including the default event
 * loop group and channel factory, and build a TransportPool whose callbacks hold this builder. The
 * four-argument constructor also passes an object pool and preferences, replaces the protocol
 * negotiator with the caller's and turns keepAliveEnabled on. buildTransportFactory reads these
 * fields, plus maxInboundMessageSize from the base class, each time it is called.
 */
package unnamed;

import io.grpc.internal.AbstractManagedChannelImplBuilder;

import java.util.HashMap;
import io.grpc.internal.ObjectPool;

public final class NettyChannelBuilder extends AbstractManagedChannelImplBuilder {
    /**
     * Sentinel compared by identity in buildTransportFactory, to tell whether the event loop group
     * was left at its default.
     */
    public static final MultiTypeHolder2 DEFAULT_EVENT_LOOP_GROUP = new MultiTypeHolder2(Defaults.EVENT_LOOP_RESOURCE);
    public static final TaggedHandler DEFAULT_CHANNEL_FACTORY;
    public static final boolean AUTO_FLOW_CONTROL_ENABLED;

    public final CallbackDispatcher3 executorPool = ExecutorDefaults.DEFAULT_POOL;
    /**
     * Passed unchanged to the transport factory; nothing here adds entries to it.
     */
    public final HashMap options = new HashMap<>();
    public MultiTypeHolder2 eventLoopGroup;
    public ValueHolder17 channelType;
    public final boolean autoFlowControl;
    public final int flowControlWindow;
    public final int maxHeaderListSize;
    public final long keepAliveTime;
    public final long keepAliveTimeout;
    public ChannelCredentialsProvider protocolNegotiator;
    public final TransportPool transportFactory;
    public final boolean keepAliveEnabled;

    public NettyChannelBuilder(String str, ObjectPool objectPool,
                                  PreferencesProvider preferences, ChannelCredentialsProvider negotiator) {
        this.eventLoopGroup = NettyChannelBuilder.DEFAULT_EVENT_LOOP_GROUP;
        this.channelType = NettyChannelBuilder.DEFAULT_CHANNEL_FACTORY;
        this.autoFlowControl = NettyChannelBuilder.AUTO_FLOW_CONTROL_ENABLED;
        this.flowControlWindow = 1048576;
        this.maxHeaderListSize = 8192;
        this.keepAliveTime = Long.MAX_VALUE;
        this.keepAliveTimeout = Durations.DEFAULT_KEEPALIVE_TIMEOUT;
        // A default negotiator is set first and then overwritten below by the caller's negotiator
        // after the null check on it.
        this.protocolNegotiator = new DefaultNegotiator(this);
        this.transportFactory = new TransportPool(str, objectPool, preferences,
                new CallbackDispatcher(17, this), new CallbackDispatcher3(2, this));
        Decryptor.checkNotNull(negotiator, "negotiator");
        this.protocolNegotiator = negotiator;
        this.keepAliveEnabled = true;
    }

    public final ClientTransportFactory buildTransportFactory() {
        // Either both eventLoopGroup and channelType are still at their defaults or both were
        // changed. XOR is true exactly when only one of them differs, and the negation makes that
        // the failing case: a custom group with the default channel type gives false ^ true =
        // true, negated to false.
        Decryptor.checkState("Both EventLoopGroup and ChannelType should be provided or neither should be",
                        !(this.eventLoopGroup == NettyChannelBuilder.DEFAULT_EVENT_LOOP_GROUP ^ this.channelType == NettyChannelBuilder.DEFAULT_CHANNEL_FACTORY));
        // maxInboundMessageSize comes from the base builder; every other argument is a field of
        // this builder.
        return new ClientTransportFactory(this.protocolNegotiator.getCredentials(), this.eventLoopGroup, this.options, this.channelType, this.autoFlowControl, this.flowControlWindow, this.maxInboundMessageSize, this.maxHeaderListSize, this.keepAliveTime, this.keepAliveTimeout, this.executorPool);
    }

    public NettyChannelBuilder(String str) {
        this.eventLoopGroup = NettyChannelBuilder.DEFAULT_EVENT_LOOP_GROUP;
        this.channelType = NettyChannelBuilder.DEFAULT_CHANNEL_FACTORY;
        this.autoFlowControl = NettyChannelBuilder.AUTO_FLOW_CONTROL_ENABLED;
        this.flowControlWindow = 1048576;
        this.maxHeaderListSize = 8192;
        this.keepAliveTime = Long.MAX_VALUE;
        this.keepAliveTimeout = Durations.DEFAULT_KEEPALIVE_TIMEOUT;
        this.protocolNegotiator = new DefaultNegotiator(this);
        this.transportFactory = new TransportPool(str, new CallbackDispatcher(17, this),
                new CallbackDispatcher3(2, this));
        // This constructor keeps the default negotiator and leaves keep-alive off.
        this.keepAliveEnabled = false;
    }

    static {
        final StateHolder channelResource = Defaults.CHANNEL_RESOURCE;
        DEFAULT_CHANNEL_FACTORY = new TaggedHandler(8, channelResource);
        final String autoflow = System.getenv("GRPC_EXPERIMENTAL_AUTOFLOWCONTROL");
        // Read once, when the class loads. An unset variable means true; any value other than a
        // case-insensitive "true" means false.
        AUTO_FLOW_CONTROL_ENABLED = Boolean.parseBoolean(autoflow == null ? "true" : autoflow);
    }
}
