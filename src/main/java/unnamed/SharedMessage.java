package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message held in fields 2 and 3 of OneofMessage's oneof (the two cases share this type).
 * It declares no fields of its own: what it reads stays with it as unknown fields (see
 * ProtoDescriptors).
 */
public final class SharedMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final SharedMessage DEFAULT_INSTANCE = new SharedMessage();

    public SharedMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public SharedMessage() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, SharedMessage> fieldlessFactory() {
        return SharedMessage::new;
    }

    @Override
    public SharedMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
