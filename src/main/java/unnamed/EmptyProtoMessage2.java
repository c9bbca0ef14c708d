/*
 * Protobuf message type with no fields of its own. A shared default instance and a parser are kept
 * statically, and getDefaultInstanceForType returns that same shared instance rather than a new
 * message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class EmptyProtoMessage2 extends AbstractProtoMessage implements MessageOrBuilder {
    public static final EmptyProtoMessage2 DEFAULT_INSTANCE = new EmptyProtoMessage2();
    public static final ProtoParser PARSER = new ProtoParser();

    public EmptyProtoMessage2(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public EmptyProtoMessage2() {
    }

    @Override
    public EmptyProtoMessage2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
