package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

/**
 * Builder of ContentDefaults. Reading from a stream and merging another ContentDefaults are the
 * library's own (AbstractMessage.Builder): with no declared fields, everything goes to the unknown
 * fields.
 */
public final class ContentBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(ContentDefaults.class);
    }

    @Override
    public ContentDefaults getDefaultInstanceForType() {
        return ContentDefaults.DEFAULT_INSTANCE;
    }

    @Override
    public ContentDefaults build() {
        return buildPartial();
    }

    @Override
    public ContentDefaults buildPartial() {
        ContentDefaults message = new ContentDefaults(this);
        onBuilt();
        return message;
    }
}
