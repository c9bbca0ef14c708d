package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of one message field (1, a ConfigData), built by ConfigMessageBuilder and held in
 * field 1 of BuiltConfig (ConfigBuilder). Both builders named it ConfigMessage, the name of the
 * lite configuration message of this package. Fields it does not declare stay with it as unknown
 * fields (see ProtoDescriptors).
 */
public final class ConfigDataMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ConfigDataMessage DEFAULT_INSTANCE = new ConfigDataMessage();
    public static final ConfigMessageParser3 PARSER = new ConfigMessageParser3();

    public ConfigData data;

    public ConfigDataMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public ConfigDataMessage() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, ConfigDataMessage> fieldlessFactory() {
        return ConfigDataMessage::new;
    }

    @Override
    public ConfigDataMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
