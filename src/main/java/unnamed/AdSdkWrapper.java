/*
 * Protobuf-lite builder that passes the message it wraps straight to the library's Builder
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdSdkWrapper extends GeneratedMessageLite.Builder {
    public AdSdkWrapper(GeneratedMessageLite proto) {
        super(proto);
    }
}
