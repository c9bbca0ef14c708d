package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of the body field of the event messages that EventMessageBuilder builds. It
 * declares no fields of its own: what it reads stays with it as unknown fields.
 */
public final class EventBody extends AbstractProtoMessage implements MessageOrBuilder {
    public static final EventBody DEFAULT_INSTANCE = new EventBody();
    public static final FieldlessParser<EventBody> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, EventBody::new);

    public EventBody(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public EventBody() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, EventBody> fieldlessFactory() {
        return EventBody::new;
    }

    @Override
    public EventBody getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
