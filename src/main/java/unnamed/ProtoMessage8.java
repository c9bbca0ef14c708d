/*
 * Protobuf message type with one untyped value field, a shared default instance and a parser. The
 * builder constructor leaves setup to the superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ProtoMessage8 extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ProtoMessage8 defaultInstance = new ProtoMessage8();
    public static final ProtoMessage8Parser parser = new ProtoMessage8Parser();
    public Object value;

    public ProtoMessage8(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public ProtoMessage8() {
    }

    @Override
    public ProtoMessage8 getDefaultInstanceForType() {
        return defaultInstance;
    }
}
