/*
 * Protobuf message type with no fields of its own, built through AbstractProtoMessage.
 * getDefaultInstanceForType always returns the single static defaultInstance, and parser is the
 * type's shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.Collections;
import java.util.List;

public final class EmptyListMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public EmptyListMessage(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public static final EmptyListMessage defaultInstance = new EmptyListMessage();
    public static final EmptyListMessageParser parser = new EmptyListMessageParser();

    public EmptyListMessage() {
        List list = Collections.EMPTY_LIST;
    }

    @Override
    public EmptyListMessage getDefaultInstanceForType() {
        return defaultInstance;
    }
}
