/*
 * Lite protobuf builder that only passes its starting message to the base builder and adds no
 * setters of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ViewAdapterWrapper extends GeneratedMessageLite.Builder {
   public ViewAdapterWrapper(GeneratedMessageLite message) {
      super(message);
   }
}
