/*
 * A protobuf message type with one shared empty default instance and a parser. It can be built
 * from a GeneratedMessageV3 builder or created empty, and its content is held in the untyped value
 * field.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class PlaceholderMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final PlaceholderMessage DEFAULT_INSTANCE = new PlaceholderMessage();
    public static final PlaceholderMessageParser PARSER = new PlaceholderMessageParser();
    public Object value;

    public PlaceholderMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public PlaceholderMessage() {
    }

    @Override
    public PlaceholderMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
