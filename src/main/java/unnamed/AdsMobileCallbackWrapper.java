/*
 * Builder for a GeneratedMessageLite message, starting from the given base instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsMobileCallbackWrapper extends GeneratedMessageLite.Builder {
    public AdsMobileCallbackWrapper(GeneratedMessageLite base) {
        super(base);
    }
}
