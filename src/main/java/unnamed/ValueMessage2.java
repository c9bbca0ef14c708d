/*
 * Protobuf message whose one untyped value field is filled by ValueMessageBuilder2; the default
 * instance and parser are shared statics.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ValueMessage2 extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ValueMessage2 DEFAULT_INSTANCE = new ValueMessage2();
    public static final ValueParser PARSER = new ValueParser();
    public Object value;

    public ValueMessage2(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * No-argument constructor used for DEFAULT_INSTANCE.
     */
    public ValueMessage2() {
    }

    @Override
    public ValueMessage2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
