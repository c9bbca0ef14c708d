/*
 * A protobuf message type with a shared default instance and a parser. Instances can be created
 * empty or from a builder, and getDefaultInstanceForType always returns the shared default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageOrBuilder;

public final class ProtoMessage15 extends AbstractProtoMessage implements MessageOrBuilder {
    /**
     * Created once when the class is loaded; it serves as the message's default value.
     */
    public static final ProtoMessage15 DEFAULT_INSTANCE = new ProtoMessage15();
    public static final StringListParser PARSER = new StringListParser();

    public ProtoMessage15() {
        LazyStringList empty = LazyStringArrayList.EMPTY;
    }

    /**
     * Used when a builder produces a message; the builder's state is handed to the superclass.
     */
    public ProtoMessage15(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    public ProtoMessage15 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
