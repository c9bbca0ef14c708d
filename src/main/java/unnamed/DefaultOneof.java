package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of a key and a value string, built by StringPairBuilder3. Fields it does not
 * declare stay with it as unknown fields (see ProtoDescriptors).
 */
public final class DefaultOneof extends AbstractProtoMessage implements MessageOrBuilder {
    public static final DefaultOneof DEFAULT_INSTANCE = new DefaultOneof();
    public static final DefaultOneof INSTANCE = DEFAULT_INSTANCE;
    public static final FieldlessParser<DefaultOneof> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, DefaultOneof::new);

    public DefaultOneof(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public DefaultOneof() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, DefaultOneof> fieldlessFactory() {
        return DefaultOneof::new;
    }

    @Override
    public DefaultOneof getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
