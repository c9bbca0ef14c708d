/*
 * Defines a protobuf message class with no fields of its own. It has one shared default instance
 * and parser, and its builder constructor defers to the superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class EmptyMessage10 extends AbstractProtoMessage implements MessageOrBuilder {

    public static final EmptyMessage10 DEFAULT_INSTANCE = new EmptyMessage10();

    public static final EmptyMessage10Parser PARSER = new EmptyMessage10Parser();

    public EmptyMessage10(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public EmptyMessage10() {}

    @Override
    public EmptyMessage10 getDefaultInstanceForType() {
        // Every call returns the same static instance.
        return DEFAULT_INSTANCE;
    }
}
