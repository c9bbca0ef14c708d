package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message built by ValueMessageBuilder: a oneof of four cases whose value is held in
 * payload. Fields it does not declare stay with it as unknown fields (see ProtoDescriptors).
 */
public final class DefaultMessage4 extends AbstractProtoMessage implements MessageOrBuilder {
    public static final DefaultMessage4 DEFAULT_INSTANCE = new DefaultMessage4();
    public static final FieldlessParser<DefaultMessage4> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, DefaultMessage4::new);

    public Object payload;

    public DefaultMessage4(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public DefaultMessage4() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, DefaultMessage4> fieldlessFactory() {
        return DefaultMessage4::new;
    }

    @Override
    public DefaultMessage4 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
