/*
 * Protobuf message holding a name string and an items list, with a shared empty DEFAULT_INSTANCE
 * and a parser built from that instance. toBuilder returns a fresh builder for the default
 * instance; for any other message it returns a builder merged from that message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Collections;
import java.util.List;

public final class ProfileFields extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ProfileFields DEFAULT_INSTANCE = new ProfileFields();
    public static final FieldlessParser<ProfileFields> PARSER = new FieldlessParser<>(DEFAULT_INSTANCE, ProfileFields::new);
    public int bitField;
    public List items;
    /**
     * The value -1 means the initialization check has not been memoized yet.
     */
    public byte memoizedIsInitialized = -1;
    public volatile String name;

    public static boolean alwaysUseFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public final UnknownFieldSet unknownFieldSet() {
        return this.unknownFields;
    }

    public final FieldlessBuilder<ProfileFields> toBuilder() {
        // The default instance has nothing to merge, so its builder skips mergeFrom.
        if (this == DEFAULT_INSTANCE) {
            return new FieldlessBuilder<>(DEFAULT_INSTANCE, ProfileFields::new);
        }
        FieldlessBuilder<ProfileFields> profileFieldsEditor = new FieldlessBuilder<>(DEFAULT_INSTANCE, ProfileFields::new);
        profileFieldsEditor.mergeFrom(this);
        return profileFieldsEditor;
    }

    /**
     * A new message starts with an empty name and the shared immutable empty list rather than
     * nulls.
     */
    public ProfileFields() {
        this.name = "";
        this.items = Collections.EMPTY_LIST;
    }

    public ProfileFields(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    public ProfileFields getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
