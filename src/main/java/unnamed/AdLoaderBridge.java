/*
 * Protobuf-lite builder that only passes the given message to the base builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdLoaderBridge extends GeneratedMessageLite.Builder {

    public AdLoaderBridge(GeneratedMessageLite message) {
        super(message);
    }

}
