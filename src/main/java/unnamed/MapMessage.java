package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of one map field, built by MapBuilder. Fields it does not declare stay with it as
 * unknown fields (see ProtoDescriptors).
 */
public final class MapMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final MapMessage DEFAULT_INSTANCE = new MapMessage();
    public static final FieldlessParser<MapMessage> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, MapMessage::new);

    public MapMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public MapMessage() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, MapMessage> fieldlessFactory() {
        return MapMessage::new;
    }

    @Override
    public MapMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
