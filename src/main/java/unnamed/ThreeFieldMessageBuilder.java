/*
 * Protobuf builder for a message with three string fields: category, summary and url. readFrom
 * fills them from wire data, and buildMessage creates the message without checking initialization.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ThreeFieldMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * The fields start empty and keep that value when the input does not contain them.
    */
   public String category_ = "";
   public String summary_ = "";
   public String url_ = "";

   public final ThreeFieldMessage buildMessage() {
      ThreeFieldMessage result = new ThreeFieldMessage(this);
      this.onBuilt();
      return result;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         extensionRegistry.getClass();
         boolean done = false;

         try {
            while(!done) {
               // Tags 10, 18 and 26 are fields 1, 2 and 3, all length-delimited. A repeated field
               // overwrites the earlier value, and 0 ends the input.
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag != 10) {
                  if (tag != 18) {
                     if (tag != 26) {
                        // An unknown field that cannot be skipped, such as an end-group tag, stops
                        // reading.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                     } else {
                        this.url_ = input.readStringRequireUtf8();
                     }
                  } else {
                     this.summary_ = input.readStringRequireUtf8();
                  }
               } else {
                  this.category_ = input.readStringRequireUtf8();
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
         } finally {
            // Fields read before a failure stay set, and the builder is marked as changed either
            // way.
            this.onChanged();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
