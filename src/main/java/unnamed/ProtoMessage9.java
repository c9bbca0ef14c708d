/*
 * Protobuf message with a single value field typed as Object. The shared default instance and
 * parser live in static fields, and the builder constructor leaves field setup to the superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ProtoMessage9 extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ProtoMessage9 DEFAULT_INSTANCE = new ProtoMessage9();
    public static final ProtoMessage9Parser PARSER = new ProtoMessage9Parser();
    public Object value;

    public ProtoMessage9() {
    }

    public ProtoMessage9(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    public ProtoMessage9 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
