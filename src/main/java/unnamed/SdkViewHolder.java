/*
 * Protobuf-lite builder that only passes its message to GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SdkViewHolder extends GeneratedMessageLite.Builder {
    public SdkViewHolder(GeneratedMessageLite message) {
        super(message);
    }
}
