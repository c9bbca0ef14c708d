package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message held in the third singular message field of the messages that
 * ProtoMessageBuilder.2 and the oneof builders build. It declares no fields of its own: what it reads
 * stays with it as unknown fields (see ProtoDescriptors).
 */
public final class ThirdMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ThirdMessage DEFAULT_INSTANCE = new ThirdMessage();
    public static final FieldlessParser<ThirdMessage> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, ThirdMessage::new);

    public ThirdMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public ThirdMessage() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, ThirdMessage> fieldlessFactory() {
        return ThirdMessage::new;
    }

    @Override
    public ThirdMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
