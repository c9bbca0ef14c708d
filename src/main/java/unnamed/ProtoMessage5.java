/*
 * Protobuf message type with one data_ field and shared DEFAULT_INSTANCE and PARSER singletons;
 * the builder constructor hands builder state to the base class, and getDefaultInstanceForType
 * returns the shared instance made by the no-argument constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ProtoMessage5 extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
    public static final ProtoMessage5Parser PARSER = new ProtoMessage5Parser();
    public Object data_;

    public ProtoMessage5(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public ProtoMessage5() {
    }

    @Override
    public ProtoMessage5 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
