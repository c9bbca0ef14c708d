package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of four message fields, built by the builder in ProtoMessageBuilder.2; the first
 * and the fourth are kept in firstMessage and fourthMessage. Fields it does not declare stay with it
 * as unknown fields (see ProtoDescriptors).
 */
public final class KeyValueModel extends AbstractProtoMessage implements MessageOrBuilder {
    public static final KeyValueModel DEFAULT_INSTANCE = new KeyValueModel();
    public static final FieldlessParser<KeyValueModel> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, KeyValueModel::new);

    public FirstMessage firstMessage;
    public MessageDefaults fourthMessage;

    public KeyValueModel(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public KeyValueModel() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, KeyValueModel> fieldlessFactory() {
        return KeyValueModel::new;
    }

    @Override
    public KeyValueModel getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
