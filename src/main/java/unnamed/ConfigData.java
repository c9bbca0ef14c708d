package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of the data field of ConfigDataMessage (see ConfigMessageBuilder). It declares no
 * fields of its own: what it reads stays with it as unknown fields.
 */
public final class ConfigData extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ConfigData DEFAULT_INSTANCE = new ConfigData();
    public static final FieldlessParser<ConfigData> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, ConfigData::new);

    public ConfigData(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public ConfigData() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, ConfigData> fieldlessFactory() {
        return ConfigData::new;
    }

    @Override
    public ConfigData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
