package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of the policy field (15) of the message that ProtoMessageBuilder builds. It
 * declares no fields of its own: what it reads stays with it as unknown fields (see ProtoDescriptors).
 */
public final class Policy extends AbstractProtoMessage implements MessageOrBuilder {
    public static final Policy DEFAULT_INSTANCE = new Policy();
    public static final FieldlessParser<Policy> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, Policy::new);

    public Policy(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public Policy() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, Policy> fieldlessFactory() {
        return Policy::new;
    }

    @Override
    public Policy getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
