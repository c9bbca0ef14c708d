/*
 * Protobuf message type with one shared empty default instance and a static parser. The builder
 * constructor hands builder state to the superclass, and getDefaultInstanceForType returns that
 * shared instance regardless of the receiver.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.Serializable;

public final class DefaultProtoMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final DefaultProtoMessage DEFAULT_INSTANCE = new DefaultProtoMessage();
    public static final ExceptionRethrowingParser PARSER = new ExceptionRethrowingParser();
    public Serializable cachedData;

    public DefaultProtoMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public DefaultProtoMessage() {
    }

    @Override
    public DefaultProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
