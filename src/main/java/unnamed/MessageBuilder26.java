package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The protobuf-lite builder (copy of GeneratedMessageLite.Builder): build, copyOnWrite and clone are the
 * library's.
 */
public abstract class MessageBuilder26 extends GeneratedMessageLite.Builder {

    public MessageBuilder26(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Copy-on-write: a frozen instance is merged into a fresh one, so a message already returned
     * by build is never changed.
     */
    public final void makeMutable() {
        copyOnWrite();
    }
}
