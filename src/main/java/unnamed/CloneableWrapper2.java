/*
 * A protobuf lite builder over a given message: provide returns the builder's default instance,
 * and clone returns the base builder's clone.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class CloneableWrapper2 extends GeneratedMessageLite.Builder {
    public CloneableWrapper2(GeneratedMessageLite message) {
        super(message);
    }

    public final GeneratedMessageLite provide() {
        return getDefaultInstanceForType();
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        return super.clone();
    }
}
