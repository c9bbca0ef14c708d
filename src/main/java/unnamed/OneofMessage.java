package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

/**
 * Protobuf message of one oneof over four message fields (1: FirstMessage, 2 and 3: SharedMessage,
 * 4: OneofMessage itself), built by OneofMessageBuilder. value holds the message of the case that
 * was set, null when none is. Its descriptor declares no fields (see ProtoDescriptors).
 */
public final class OneofMessage extends AbstractProtoMessage implements MessageOrBuilder {
    /**
     * The one shared default instance, with no case set.
     */
    public static final OneofMessage DEFAULT_INSTANCE = new OneofMessage();
    public Object value;

    /**
     * Used when building from a builder; the no-argument form builds the default instance.
     */
    public OneofMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public OneofMessage() {
    }

    @Override
    public OneofMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
