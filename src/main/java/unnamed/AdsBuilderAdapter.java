/*
 * Concrete protobuf-lite builder that passes its message instance straight to the base Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsBuilderAdapter extends GeneratedMessageLite.Builder {

    public AdsBuilderAdapter(GeneratedMessageLite messageBase) {
        super(messageBase);
    }
}
