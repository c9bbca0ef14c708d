/*
 * Protobuf builder for a message of two UTF-8 string fields, label and description;
 * mergeFromStream fills them from wire data and buildValue turns the builder into a
 * UserProfileDefaults.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PairMessageBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public String label = "";
   public String description = "";

   public final UserProfileDefaults buildValue() {
      UserProfileDefaults result = new UserProfileDefaults(this);
      this.onBuilt();
      return result;
   }

   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         boolean done = false;
         while (!done) {
            try {
               try {
                  int tag = input.readTag();
                  // Tag 0 marks the end of input; 10 and 18 are fields 1 and 2 with the
                  // length-delimited wire type.
                  if (tag != 0) {
                     if (tag == 10) {
                        this.label = input.readStringRequireUtf8();
                        continue;
                     }
                     if (tag == 18) {
                        this.description = input.readStringRequireUtf8();
                        continue;
                     }
                     // Other fields are kept as unknown fields; a false return, such as for an
                     // end-group tag, stops the loop.
                     if (super.parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                     }
                  }
                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  // unwrapIOException hands back the underlying IOException if there is one,
                  // otherwise this exception.
                  throw e.unwrapIOException();
               }
            } catch (Throwable e) {
               // onChanged also runs on failure, since fields read before the error stay set.
               this.onChanged();
               throw e;
            }
         }
         this.onChanged();
      } catch (Throwable undeclared) {
         // sneakyThrow rethrows checked exceptions unchanged without declaring them.
         throw sneakyThrow(undeclared);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
