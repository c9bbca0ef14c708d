/*
 * Protobuf message type with one shared default instance and one parser. The no-argument
 * constructor builds that default instance, and the builder constructor lets a GeneratedMessageV3
 * builder produce new instances.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.Collections;
import java.util.List;

public final class BlankMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final BlankMessage DEFAULT_INSTANCE = new BlankMessage();
    public static final BlankMessageParser PARSER = new BlankMessageParser();
    public Object value_;

    public BlankMessage() {
        List list = Collections.EMPTY_LIST;
    }

    public BlankMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    public BlankMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
