/*
 * Protobuf builder for a message with one optional string, text, whose presence is recorded in
 * presenceBits. readFrom sets text and the presence bit when field 1 appears, and hands any other
 * field to the base builder. build passes the builder to the TaggedStringMessage constructor and
 * then calls onBuilt.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TaggedStringBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * 0 means text was never read, and readFrom sets it to 1; text stays null until then.
    */
   public int presenceBits = 0;
   public String text;

   public final TaggedStringMessage build() {
      TaggedStringMessage message = new TaggedStringMessage(this);
      this.onBuilt();
      return message;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // Throws NullPointerException for a null registry before reading.
         extensionRegistry.getClass();
         boolean done = false;
         while (!done) {
            try {
               try {
                  int tag = input.readTag();
                  if (tag != 0) {
                     // field 1, length-delimited
                     if (tag == 10) {
                        String value = input.readStringRequireUtf8();
                        // Assigns 1 outright, since text is the only field this builder tracks; a
                        // later field 1 overwrites text.
                        this.presenceBits = 1;
                        this.text = value;
                        continue;
                     }
                     // A false return, as for an end-group tag, ends parsing.
                     if (super.parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                     }
                  }
                  done = true;
               } catch (InvalidProtocolBufferException ex) {
                  throw ex.unwrapIOException();
               }
            } catch (Throwable e) {
               // Marks the builder changed even on failure, keeping anything already merged.
               this.onChanged();
               throw e;
            }
         }
         this.onChanged();
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * The erased type parameter lets checked exceptions escape readFrom without a throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
      throw (T) t;
   }
}
