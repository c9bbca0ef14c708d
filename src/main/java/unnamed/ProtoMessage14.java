/*
 * Message type holding a single value, with one shared default instance and parser, both created
 * at class load.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ProtoMessage14 extends AbstractProtoMessage
        implements MessageOrBuilder
{

    public ProtoMessage14(GeneratedMessageV3.Builder builder)
    {
        super(builder);
    }

    /**
     * Leaves value unset; the static block uses it for defaultInstance.
     */
    public ProtoMessage14()
    {
    }

    public static final ProtoMessage14 defaultInstance;
    public static final ProtoMessage14Parser parser;
    public Object value;

    static 
    {
        defaultInstance = new ProtoMessage14();
        parser = new ProtoMessage14Parser();
    }

    @Override
    public ProtoMessage14 getDefaultInstanceForType() {
        return defaultInstance;
    }
}
