/*
 * Protobuf message type with a single untyped value field. The shared default instance and parser
 * are created once in the static initializer, and builders construct instances through the parent
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.Collections;
import java.util.List;

public final class ProtoMessage4 extends AbstractProtoMessage implements MessageOrBuilder
{
    public static final ProtoMessage4 DEFAULT_INSTANCE;
    public static final ProtoMessage4Parser PARSER;
    
    public Object value;
    
    public ProtoMessage4() {
        final List list = Collections.EMPTY_LIST;
    }
    
    static {
        DEFAULT_INSTANCE = new ProtoMessage4();
        PARSER = new ProtoMessage4Parser();
    }
    
    public ProtoMessage4(final GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Returns the shared singleton rather than creating a new instance.
     */
    @Override
    public ProtoMessage4 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
