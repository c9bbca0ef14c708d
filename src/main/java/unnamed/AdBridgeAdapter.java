/*
 * Wraps a lite protobuf message in the library's stock builder and adds no behavior of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdBridgeAdapter extends GeneratedMessageLite.Builder {
    public AdBridgeAdapter(GeneratedMessageLite v) {
        super(v);
    }
}
