/*
 * Protobuf message type with no fields of its own. getDefaultInstanceForType always returns the
 * static defaultInstance, and parser is the type's shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ProtoMessage6 extends AbstractProtoMessage implements MessageOrBuilder {
    public ProtoMessage6(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public static final ProtoMessage6 defaultInstance = new ProtoMessage6();
    public static final ProtoMessage6Parser parser = new ProtoMessage6Parser();

    public ProtoMessage6() {
        final EmptyDefaults defaults = EmptyDefaults.INSTANCE;
    }

    @Override
    public ProtoMessage6 getDefaultInstanceForType() {
        return defaultInstance;
    }
}
