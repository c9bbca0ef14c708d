package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of the header field (1) of the messages that ProtoMessageBuilder,
 * MessageBuilder33 and VersionedMessageBuilder build. It declares no fields of its own: what it reads
 * stays with it as unknown fields (see ProtoDescriptors).
 */
public final class Header extends AbstractProtoMessage implements MessageOrBuilder {
    public static final Header DEFAULT_INSTANCE = new Header();
    public static final FieldlessParser<Header> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, Header::new);

    public Header(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public Header() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, Header> fieldlessFactory() {
        return Header::new;
    }

    @Override
    public Header getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
