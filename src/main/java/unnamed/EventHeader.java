package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of the header field of the event messages that EventMessageBuilder builds. It
 * declares no fields of its own: what it reads stays with it as unknown fields.
 */
public final class EventHeader extends AbstractProtoMessage implements MessageOrBuilder {
    public static final EventHeader DEFAULT_INSTANCE = new EventHeader();
    public static final FieldlessParser<EventHeader> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, EventHeader::new);

    public EventHeader(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public EventHeader() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, EventHeader> fieldlessFactory() {
        return EventHeader::new;
    }

    @Override
    public EventHeader getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
