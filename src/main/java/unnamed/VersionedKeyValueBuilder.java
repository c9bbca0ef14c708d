package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of VersionedKeyValue (its NEW_BUILDER); building and copy-on-write are the library's.
 */
public final class VersionedKeyValueBuilder extends GeneratedMessageLite.Builder {
    public VersionedKeyValueBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
