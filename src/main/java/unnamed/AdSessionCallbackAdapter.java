/*
 * Builder over a GeneratedMessageLite that only forwards the message to its superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdSessionCallbackAdapter extends GeneratedMessageLite.Builder {
    public AdSessionCallbackAdapter(GeneratedMessageLite message) {
        super(message);
    }
}
