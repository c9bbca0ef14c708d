package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of the settings field (13) of the message that ProtoMessageBuilder builds. It
 * declares no fields of its own: what it reads stays with it as unknown fields (see ProtoDescriptors).
 */
public final class Settings extends AbstractProtoMessage implements MessageOrBuilder {
    public static final Settings DEFAULT_INSTANCE = new Settings();
    public static final FieldlessParser<Settings> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, Settings::new);

    public Settings(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public Settings() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, Settings> fieldlessFactory() {
        return Settings::new;
    }

    @Override
    public Settings getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
