/*
 * Protobuf message type with no fields of its own, exposing one shared default instance and a
 * parser built from ProtoMessage7Parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ProtoMessage7 extends AbstractProtoMessage
        implements MessageOrBuilder {

    /**
     * Shared instance returned by getDefaultInstanceForType.
     */
    public static final ProtoMessage7 DEFAULT_INSTANCE = new ProtoMessage7();

    public static final ProtoMessage7Parser PARSER =
            new ProtoMessage7Parser();


    public ProtoMessage7(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public ProtoMessage7() {
    }

    @Override
    public ProtoMessage7 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
