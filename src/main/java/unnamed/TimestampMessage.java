/*
 * Protocol buffer message type with one shared default instance and one shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class TimestampMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final TimestampMessage DEFAULT_INSTANCE = new TimestampMessage();
    public static final TimestampParser PARSER = new TimestampParser();

    /**
     * Used when a builder produces a message. The no-argument constructor serves the default
     * instance.
     */
    public TimestampMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public TimestampMessage() {
    }

    @Override
    public TimestampMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
