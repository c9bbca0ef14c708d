package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.function.Function;

/**
 * Protobuf message built by ProfileFieldsBuilder: a oneof whose message case (1) is held in field.
 * Fields it does not declare stay with it as unknown fields (see ProtoDescriptors).
 */
public final class ProfileField extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ProfileField DEFAULT_INSTANCE = new ProfileField();
    public static final FieldlessParser<ProfileField> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, ProfileField::new);

    public Object field;

    public ProfileField(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public ProfileField() {
    }

    @Override
    protected Function<GeneratedMessageV3.Builder<?>, ProfileField> fieldlessFactory() {
        return ProfileField::new;
    }

    @Override
    public ProfileField getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
