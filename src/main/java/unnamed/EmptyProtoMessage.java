/*
 * A protobuf message type with one shared default instance and parser; getDefaultInstanceForType
 * returns DEFAULT_INSTANCE, and the builder constructor leaves construction to
 * AbstractProtoMessage.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.Collections;
import java.util.List;

public final class EmptyProtoMessage extends AbstractProtoMessage implements MessageOrBuilder {
    /**
     * Created when the class initializes, so every caller of getDefaultInstanceForType gets this
     * same object.
     */
    public static final EmptyProtoMessage DEFAULT_INSTANCE = new EmptyProtoMessage();
    public static final EmptyProtoMessageParser PARSER = new EmptyProtoMessageParser();

    public EmptyProtoMessage() {
        List list = Collections.EMPTY_LIST;
    }

    public EmptyProtoMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    public EmptyProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
