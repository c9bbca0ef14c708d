/*
 * Plain lite protobuf builder over the given message, adding nothing to the library's stock
 * builder behavior.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class UnmodifiableMessageView extends GeneratedMessageLite.Builder {
    public UnmodifiableMessageView(GeneratedMessageLite generatedMessageBase) {
        super(generatedMessageBase);
    }
}
