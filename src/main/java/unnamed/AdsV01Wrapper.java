/*
 * A lite protobuf builder whose constructor passes the given message to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsV01Wrapper extends GeneratedMessageLite.Builder {
    public AdsV01Wrapper(GeneratedMessageLite messageBase) {
        super(messageBase);
    }
}
