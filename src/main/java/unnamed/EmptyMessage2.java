/*
 * Protobuf message type with no fields of its own. It exposes one shared default instance and a
 * parser, and has a constructor through which builders create instances.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class EmptyMessage2 extends AbstractProtoMessage implements MessageOrBuilder {
    public static final EmptyMessage2 DEFAULT_INSTANCE = new EmptyMessage2();
    public static final MessageParser64 PARSER = new MessageParser64();

    public EmptyMessage2(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public EmptyMessage2() {
    }

    @Override
    public EmptyMessage2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
