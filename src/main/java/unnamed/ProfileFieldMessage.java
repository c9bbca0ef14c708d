package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message of the message case (field 1) of ProfileField, see ProfileFieldsBuilder (which
 * named it Field, a name the reflection code of this package uses for java.lang.reflect.Field). It
 * declares no fields of its own: what it reads stays with it as unknown fields (see ProtoDescriptors).
 */
public final class ProfileFieldMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ProfileFieldMessage DEFAULT_INSTANCE = new ProfileFieldMessage();
    public static final FieldlessParser<ProfileFieldMessage> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, ProfileFieldMessage::new);

    public ProfileFieldMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public ProfileFieldMessage() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, ProfileFieldMessage> fieldlessFactory() {
        return ProfileFieldMessage::new;
    }

    @Override
    public ProfileFieldMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
