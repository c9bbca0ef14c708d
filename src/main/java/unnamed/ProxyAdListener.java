/*
 * Protobuf lite builder whose only code passes the given message to the Builder superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProxyAdListener extends GeneratedMessageLite.Builder {
    public ProxyAdListener(GeneratedMessageLite proto) {
        super(proto);
    }
}
