package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message built by ConfigBuilder, whose field 1 is a ConfigMessage. Fields it does not
 * declare stay with it as unknown fields (see ProtoDescriptors).
 */
public final class BuiltConfig extends AbstractProtoMessage implements MessageOrBuilder {
    public static final BuiltConfig DEFAULT_INSTANCE = new BuiltConfig();
    public static final FieldlessParser<BuiltConfig> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, BuiltConfig::new);

    public BuiltConfig(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public BuiltConfig() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, BuiltConfig> fieldlessFactory() {
        return BuiltConfig::new;
    }

    @Override
    public BuiltConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
