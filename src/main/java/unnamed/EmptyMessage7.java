/*
 * Protobuf message with no fields of its own. The static block creates the shared default instance
 * and parser once, and getDefaultInstanceForType always returns that single instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.Collections;
import java.util.List;

public final class EmptyMessage7 extends AbstractProtoMessage implements MessageOrBuilder {
    public static final EmptyMessage7 DEFAULT_INSTANCE;
    public static final EmptyMessageParser PARSER;

    static {
        DEFAULT_INSTANCE = new EmptyMessage7();
        PARSER = new EmptyMessageParser();
    }

    public EmptyMessage7() {
        List list = Collections.EMPTY_LIST;
    }

    /**
     * Used when a builder builds the message; all state is taken by the superclass.
     */
    public EmptyMessage7(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    public EmptyMessage7 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
