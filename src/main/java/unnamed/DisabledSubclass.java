/*
 * A builder subclass that must be created from a protobuf prototype; the private no-argument
 * constructor always throws.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DisabledSubclass extends EventBuilder {
   private DisabledSubclass() {
      super(null);
      throw null;
   }

   public DisabledSubclass(GeneratedMessageLite prototype) {
      super(prototype);
   }
}
