/*
 * Protobuf message type that declares no fields of its own. getDefaultInstanceForType returns the
 * shared DEFAULT_INSTANCE, and PARSER is its shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class EmptyMessage extends AbstractProtoMessage implements MessageOrBuilder
{
    public static final EmptyMessage DEFAULT_INSTANCE;
    public static final EmptyMessageParser PARSER;
    
    static {
        DEFAULT_INSTANCE = new EmptyMessage();
        PARSER = new EmptyMessageParser();
    }
    
    /**
     * Used when a builder produces an instance.
     */
    public EmptyMessage(final GeneratedMessageV3.Builder builder) {
        super(builder);
    }
    
    public EmptyMessage() {
    }

    @Override
    public EmptyMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
