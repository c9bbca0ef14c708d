package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message built by MessageBuilder15: a oneof of strings (fields 2 to 6) or a nested
 * message (field 8), held in oneofValue. Fields it does not declare stay with it as unknown fields.
 */
public final class MessageValue extends AbstractProtoMessage implements MessageOrBuilder {
    public static final MessageValue DEFAULT_INSTANCE = new MessageValue();
    public static final MessageValue defaultInstance = DEFAULT_INSTANCE;
    public static final FieldlessParser<MessageValue> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, MessageValue::new);

    public Object oneofValue;

    public MessageValue(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public MessageValue() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, MessageValue> fieldlessFactory() {
        return MessageValue::new;
    }

    @Override
    public MessageValue getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
