package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message held in the first singular message field of the messages that
 * ProtoMessageBuilder.2 and the oneof builders build. It declares no fields of its own: what it reads
 * stays with it as unknown fields (see ProtoDescriptors).
 */
public final class FirstMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final FirstMessage DEFAULT_INSTANCE = new FirstMessage();
    public static final FieldlessParser<FirstMessage> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, FirstMessage::new);

    public FirstMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public FirstMessage() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, FirstMessage> fieldlessFactory() {
        return FirstMessage::new;
    }

    @Override
    public FirstMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
