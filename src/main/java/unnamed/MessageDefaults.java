package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of two strings (fields 1 and 2, see StringPairBuilder and MessageParser18); the
 * builder copies the first into firstText. Fields it does not declare stay with it as unknown fields.
 */
public final class MessageDefaults extends AbstractProtoMessage implements MessageOrBuilder {
    public static final MessageDefaults DEFAULT_INSTANCE = new MessageDefaults();
    public static final MessageDefaults INSTANCE = DEFAULT_INSTANCE;
    public static final MessageDefaults instance = DEFAULT_INSTANCE;
    public static final MessageParser18 PARSER = new MessageParser18();

    public String firstText = "";

    public MessageDefaults(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public MessageDefaults() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, MessageDefaults> fieldlessFactory() {
        return MessageDefaults::new;
    }

    @Override
    public MessageDefaults getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
