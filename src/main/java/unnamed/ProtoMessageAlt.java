/*
 * Protobuf message type with no fields of its own, holding a static default instance and a
 * ConfigParser4 parser made when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

public final class ProtoMessageAlt extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ProtoMessageAlt defaultInstance;

    public static final ConfigParser4 parser;

    static {
        defaultInstance = new ProtoMessageAlt();
        parser = new ConfigParser4();
    }

    public ProtoMessageAlt(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public ProtoMessageAlt() {
    }

    @Override
    public ProtoMessageAlt getDefaultInstanceForType() {
        return defaultInstance;
    }
}
