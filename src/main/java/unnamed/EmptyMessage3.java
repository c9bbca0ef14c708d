/*
 * Protobuf message type with a single shared DEFAULT_INSTANCE, which getDefaultInstanceForType
 * returns, and a PARSER for reading it. The builder constructor hands its builder to
 * AbstractProtoMessage.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class EmptyMessage3 extends AbstractProtoMessage implements MessageOrBuilder {
    public static final EmptyMessage3 DEFAULT_INSTANCE = new EmptyMessage3();
    public static final EmptyMessageParser PARSER = new EmptyMessageParser();
    public Object value;

    public EmptyMessage3(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public EmptyMessage3() {
    }

    @Override
    public EmptyMessage3 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
