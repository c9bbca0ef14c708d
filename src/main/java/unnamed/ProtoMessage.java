package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

/**
 * Protobuf message whose empty default instance and parser are created once, when the class loads.
 */
public final class ProtoMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ProtoMessage defaultInstance;

    public static final ProtoMessageParser parser;

    static {
        defaultInstance = new ProtoMessage();
        parser = new ProtoMessageParser();
    }

    public ProtoMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public ProtoMessage() {
    }

    public Object value;

    @Override
    public ProtoMessage getDefaultInstanceForType() {
        return defaultInstance;
    }
}
