package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of the details field (9) and of oneof case 10 of the message that
 * ProtoMessageBuilder builds. It declares no fields of its own: what it reads stays with it as unknown
 * fields (see ProtoDescriptors).
 */
public final class Details extends AbstractProtoMessage implements MessageOrBuilder {
    public static final Details DEFAULT_INSTANCE = new Details();
    public static final FieldlessParser<Details> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, Details::new);

    public Details(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public Details() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, Details> fieldlessFactory() {
        return Details::new;
    }

    @Override
    public Details getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
