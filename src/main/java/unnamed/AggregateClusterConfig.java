/*
 * Message type that stores its clusters_ field as an untyped Object and shares one default
 * instance and parser. The builder constructor hands the builder's state to the parent message
 * class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class AggregateClusterConfig extends AbstractProtoMessage implements MessageOrBuilder {
    public static final AggregateClusterConfig DEFAULT_INSTANCE = new AggregateClusterConfig();
    public static final ClusterConfigParser PARSER = new ClusterConfigParser();
    public Object clusters_;

    public AggregateClusterConfig(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public AggregateClusterConfig() {
    }

    @Override
    public AggregateClusterConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
