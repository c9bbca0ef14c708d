/*
 * Protobuf-style message with a single untyped value field, a shared default instance returned for
 * its type and a shared parser instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ProtoMessage17 extends AbstractProtoMessage implements
        MessageOrBuilder {

    public ProtoMessage17(GeneratedMessageV3.Builder builder) {
        super(builder);
    }
    public ProtoMessage17() {
    }
    public static final ProtoMessage17 DEFAULT_INSTANCE = new ProtoMessage17();

    public Object value;

    public static final ProtoMessage17Parser PARSER = new ProtoMessage17Parser();

    @Override
    public ProtoMessage17 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
