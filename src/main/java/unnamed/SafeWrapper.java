/*
 * A protobuf-lite builder that only hands its message to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SafeWrapper extends GeneratedMessageLite.Builder {
    public SafeWrapper(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
