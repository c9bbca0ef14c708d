package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message built by SettingsMessageBuilder (a string value and its presence bits),
 * SettingsMessageBuilder2 and EnvelopeBuilder. Fields it does not declare stay with it as unknown
 * fields.
 */
public final class SettingsMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    public static final SettingsMessage INSTANCE = DEFAULT_INSTANCE;
    public static final FieldlessParser<SettingsMessage> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, SettingsMessage::new);

    public int bitField0;
    public String value = "";

    public SettingsMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public SettingsMessage() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, SettingsMessage> fieldlessFactory() {
        return SettingsMessage::new;
    }

    @Override
    public SettingsMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
