package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message built by SingleValueBuilder: a oneof value (cases 2, 4 and 5, held in value with
 * its case in valueCase) and a MessageValue field. Fields it does not declare stay with it as unknown
 * fields (see ProtoDescriptors).
 */
public final class SingleValueMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final SingleValueMessage DEFAULT_INSTANCE = new SingleValueMessage();
    public static final FieldlessParser<SingleValueMessage> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, SingleValueMessage::new);

    public Object value;
    public MessageValue valueMessage;
    public int valueCase = 0;

    public SingleValueMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public SingleValueMessage() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, SingleValueMessage> fieldlessFactory() {
        return SingleValueMessage::new;
    }

    @Override
    public SingleValueMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
