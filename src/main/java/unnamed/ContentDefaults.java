package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

/**
 * The message ContentBuilder builds and ContentParser parses (ValueBuilder2 holds it as its oneof case
 * 1). It declares no fields of its own: what it reads stays with it as unknown fields.
 */
public final class ContentDefaults extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ContentDefaults DEFAULT_INSTANCE = new ContentDefaults();
    public static final ContentParser PARSER = new ContentParser();

    public ContentDefaults(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public ContentDefaults() {
    }

    @Override
    public ContentDefaults getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
