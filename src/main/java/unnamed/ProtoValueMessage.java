/*
 * Protobuf message type holding a single untyped value field. It exposes a shared default instance
 * and a parser, and has a constructor through which builders create instances.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ProtoValueMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public Object value;
    public static final ProtoValueMessage DEFAULT_INSTANCE = new ProtoValueMessage();
    public static final DefaultParser2 PARSER = new DefaultParser2();

    public ProtoValueMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public ProtoValueMessage() {
    }

    @Override
    public ProtoValueMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
