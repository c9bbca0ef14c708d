package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of LabelMessage (its NEW_BUILDER); building and copy-on-write are the library's.
 */
public final class LabelMessageBuilder extends GeneratedMessageLite.Builder {
    public LabelMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
