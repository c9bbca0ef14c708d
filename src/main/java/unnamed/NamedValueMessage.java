package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message built by ValueBuilder: a name and a ValueMessage. Fields it does not declare stay
 * with it as unknown fields (see ProtoDescriptors).
 */
public final class NamedValueMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final NamedValueMessage DEFAULT_INSTANCE = new NamedValueMessage();
    public static final FieldlessParser<NamedValueMessage> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, NamedValueMessage::new);

    public NamedValueMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public NamedValueMessage() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, NamedValueMessage> fieldlessFactory() {
        return NamedValueMessage::new;
    }

    @Override
    public NamedValueMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
