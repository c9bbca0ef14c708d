package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of oneof case 3 of the message that ProtoMessageBuilder builds. It declares no
 * fields of its own: what it reads stays with it as unknown fields (see ProtoDescriptors).
 */
public final class Case3Message extends AbstractProtoMessage implements MessageOrBuilder {
    public static final Case3Message DEFAULT_INSTANCE = new Case3Message();
    public static final FieldlessParser<Case3Message> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, Case3Message::new);

    public Case3Message(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public Case3Message() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, Case3Message> fieldlessFactory() {
        return Case3Message::new;
    }

    @Override
    public Case3Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
