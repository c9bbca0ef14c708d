/*
 * A protobuf-lite builder that passes the message it wraps straight to its superclass constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsMobileWrapper extends GeneratedMessageLite.Builder {
    public AdsMobileWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
