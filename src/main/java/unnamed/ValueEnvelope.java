package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

/**
 * The message ValueBuilder2 builds: a oneof whose case 1 is a ContentDefaults message (field 1), and a
 * string (field 2). valueCase is 1 when the message is set, 0 when not.
 */
public final class ValueEnvelope extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ValueEnvelope DEFAULT_INSTANCE = new ValueEnvelope();
    public int valueCase;
    public Object value;
    public String stringValue = "";

    public ValueEnvelope(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public ValueEnvelope() {
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    @Override
    public ValueEnvelope getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
