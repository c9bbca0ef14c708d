/*
 * Defines a protobuf message class with no fields of its own, plus one shared default instance and
 * one parser created at class load.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class EmptyProtoMessage extends GeneratedMessageV3 implements MessageOrBuilder {
    public static final EmptyProtoMessage DEFAULT_INSTANCE;
    public static final EmptyProtoMessageParser PARSER;

    static {
        EmptyProtoMessage emptyProtoMessage = new EmptyProtoMessage();
        DEFAULT_INSTANCE = emptyProtoMessage;
        PARSER = new EmptyProtoMessageParser();
    }

    /**
     * Used when building from a builder; the no-argument constructor serves the default instance.
     */
    public EmptyProtoMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public EmptyProtoMessage() {
    }
}
