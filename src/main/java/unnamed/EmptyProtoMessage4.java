/*
 * Protobuf message type that declares no fields of its own. A default instance and a parser are
 * created once in the static initializer, and getDefaultInstanceForType returns that shared
 * instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class EmptyProtoMessage4 extends AbstractProtoMessage implements MessageOrBuilder {

    public static final EmptyProtoMessage4 DEFAULT_INSTANCE;
    public static final PartialMessageParser PARSER;

    public EmptyProtoMessage4(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public EmptyProtoMessage4() {
    }

    static {
        DEFAULT_INSTANCE = new EmptyProtoMessage4();
        PARSER = new PartialMessageParser();
    }

    @Override
    public EmptyProtoMessage4 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
