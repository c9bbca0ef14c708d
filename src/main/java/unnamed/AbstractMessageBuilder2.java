package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite builder (copy of GeneratedMessageLite.Builder): build, copyOnWrite and clone are the
 * library's.
 */
public abstract class AbstractMessageBuilder2 extends GeneratedMessageLite.Builder {

    public AbstractMessageBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    // Replaces a frozen instance with a fresh copy that can be changed.
    public final void ensureMutable() {
        copyOnWrite();
    }
}
