package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class DefaultMessage
        extends GeneratedMessageV3 implements MessageOrBuilder {

    public Object cachedValue;

    public DefaultMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public DefaultMessage() {
    }

    public static final DefaultMessage DEFAULT_INSTANCE = new DefaultMessage();
    public static final DefaultMessageFactory
            FACTORY = new DefaultMessageFactory();
}
