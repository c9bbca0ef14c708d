/*
 * Protobuf message type holding one serializable value, with a shared default instance and a
 * shared parser. The builder constructor passes builder state to the superclass, and the
 * no-argument constructor creates the empty default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.Serializable;

public final class DefaultMessage2 extends AbstractProtoMessage implements MessageOrBuilder {
    public static final DefaultMessage2 DEFAULT_INSTANCE = new DefaultMessage2();
    public static final MessageParser15 PARSER = new MessageParser15();
    public Serializable value;

    public DefaultMessage2(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public DefaultMessage2() {
    }

    /**
     * Always returns the shared default instance, never this object.
     */
    @Override
    public DefaultMessage2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
