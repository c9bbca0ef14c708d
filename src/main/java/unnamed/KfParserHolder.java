package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of oneof case 8 of the message that ProtoMessageBuilder builds. It declares no
 * fields of its own: what it reads stays with it as unknown fields (see ProtoDescriptors).
 */
public final class KfParserHolder extends AbstractProtoMessage implements MessageOrBuilder {
    public static final KfParserHolder DEFAULT_INSTANCE = new KfParserHolder();
    public static final FieldlessParser<KfParserHolder> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, KfParserHolder::new);

    public KfParserHolder(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public KfParserHolder() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, KfParserHolder> fieldlessFactory() {
        return KfParserHolder::new;
    }

    @Override
    public KfParserHolder getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
