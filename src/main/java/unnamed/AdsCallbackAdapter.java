/*
 * Concrete GeneratedMessageLite builder that only passes its message to the base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsCallbackAdapter extends GeneratedMessageLite.Builder {

    public AdsCallbackAdapter(GeneratedMessageLite v) {
        super(v);
    }
}
