/*
 * A protobuf-lite builder that hands the given message straight to the superclass constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsViewabilityWrapper extends GeneratedMessageLite.Builder {
    public AdsViewabilityWrapper(GeneratedMessageLite v) {
        super(v);
    }
}
