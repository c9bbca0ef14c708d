/*
 * Protobuf message type with one shared default instance and parser; it is built either from a
 * GeneratedMessageV3 builder or empty, and holds one untyped Serializable value.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.Serializable;

public final class EmptyProtoMessage3 extends AbstractProtoMessage implements MessageOrBuilder {
    /**
     * getDefaultInstanceForType always returns this one object.
     */
    public static final EmptyProtoMessage3 DEFAULT_INSTANCE = new EmptyProtoMessage3();
    public static final EmptyProtoMessage3Parser PARSER = new EmptyProtoMessage3Parser();
    public Serializable value;

    public EmptyProtoMessage3(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public EmptyProtoMessage3() {}

    @Override
    public EmptyProtoMessage3 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
