package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

/**
 * The message ProgramListBuilder builds (name, EmptyMessage4 items, description on the wire). Like
 * EmptyMessage4 it keeps no fields of its own: the builder does not copy them into it.
 */
public final class ProgramList extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ProgramList DEFAULT_INSTANCE = new ProgramList();

    public ProgramList(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public ProgramList() {
    }

    @Override
    public ProgramList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
