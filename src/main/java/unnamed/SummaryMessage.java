package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of the summary field (14) of the message that ProtoMessageBuilder builds (the
 * builder named it Summary, the name of the CMS summary block that CmsParser fills). It declares no
 * fields of its own: what it reads stays with it as unknown fields (see ProtoDescriptors).
 */
public final class SummaryMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final SummaryMessage DEFAULT_INSTANCE = new SummaryMessage();
    public static final FieldlessParser<SummaryMessage> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, SummaryMessage::new);

    public SummaryMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public SummaryMessage() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, SummaryMessage> fieldlessFactory() {
        return SummaryMessage::new;
    }

    @Override
    public SummaryMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
