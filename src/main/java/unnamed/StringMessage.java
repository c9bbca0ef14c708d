/*
 * Protobuf message with one string field, text, that defaults to empty, plus a shared default
 * instance and a parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class StringMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final StringMessage DEFAULT_INSTANCE;
    public static final StringMessageParser PARSER;
    public MessageValue metadata;
    public volatile String text;

    static {
        // The default instance is created before the parser within the same static block.
        DEFAULT_INSTANCE = new StringMessage();
        PARSER = new StringMessageParser();
    }

    public StringMessage() {
        // Both constructors set text to the empty string, so a new message never holds null text.
        this.text = "";
    }

    public StringMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
        this.text = "";
    }

    @Override
    public StringMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
