/*
 * Protobuf lite builder that only passes the given message to the base builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsMobileSdkHandle extends GeneratedMessageLite.Builder {
   public AdsMobileSdkHandle(GeneratedMessageLite message) {
      super(message);
   }
}
