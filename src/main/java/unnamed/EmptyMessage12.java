/*
 * A protobuf message with no fields: a shared DEFAULT_INSTANCE and PARSER are kept as constants,
 * getDefaultInstanceForType always returns that instance, and the builder constructor hands its
 * builder to the base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.Collections;

public final class EmptyMessage12 extends AbstractProtoMessage implements MessageOrBuilder {
    public static final EmptyMessage12 DEFAULT_INSTANCE = new EmptyMessage12();
    public static final EmptyMessage12Parser PARSER = new EmptyMessage12Parser();

    public EmptyMessage12(GeneratedMessageV3.Builder<?> parent) {
        super(parent);
    }

    public EmptyMessage12() {
        Collections.emptyList();
    }

    @Override
    public EmptyMessage12 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
