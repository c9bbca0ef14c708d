/*
 * Protobuf V3 message with two public value fields, one shared empty default instance and static
 * factory and parser objects; getDefaultInstanceForType always returns that instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.Serializable;

public final class DefaultMessage
        extends AbstractProtoMessage implements MessageOrBuilder {

    public Object cachedValue;
    public Serializable value;

    public DefaultMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public DefaultMessage() {
    }

    /**
     * Created during class initialization with the no-argument constructor, so all callers share
     * one empty message.
     */
    public static final DefaultMessage DEFAULT_INSTANCE = new DefaultMessage();
    public static final DefaultMessageFactory
            FACTORY = new DefaultMessageFactory();
    public static final DefaultMessageParser PARSER = new DefaultMessageParser();

    @Override
    public DefaultMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
