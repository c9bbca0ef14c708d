/*
 * Protobuf-lite builder built around the given message; it adds nothing to the base Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsSessionImpl extends GeneratedMessageLite.Builder {
    public AdsSessionImpl(GeneratedMessageLite message) {
        super(message);
    }
}
