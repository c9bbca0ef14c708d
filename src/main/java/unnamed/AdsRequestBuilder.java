/*
 * A protobuf-lite builder that only hands its message to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsRequestBuilder extends GeneratedMessageLite.Builder {
    public AdsRequestBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
