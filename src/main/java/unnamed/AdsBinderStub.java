/*
 * Protobuf lite builder that passes its message instance straight to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsBinderStub extends GeneratedMessageLite.Builder {
    public AdsBinderStub(GeneratedMessageLite messageBase) {
        super(messageBase);
    }
}
