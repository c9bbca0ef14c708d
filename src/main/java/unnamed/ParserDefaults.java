package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message built by ProtoMessageBuilder4 (parsed by MessageParser2), whose field 1 is a
 * SettingsMessage. Fields it does not declare stay with it as unknown fields.
 */
public final class ParserDefaults extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ParserDefaults DEFAULT_INSTANCE = new ParserDefaults();
    public static final ParserDefaults INSTANCE = DEFAULT_INSTANCE;
    public static final ParserDefaults defaultInstance = DEFAULT_INSTANCE;
    public static final MessageParser2 PARSER = new MessageParser2();

    public ParserDefaults(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public ParserDefaults() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, ParserDefaults> fieldlessFactory() {
        return ParserDefaults::new;
    }

    @Override
    public ParserDefaults getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
