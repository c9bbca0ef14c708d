/*
 * Protobuf builder holding two strings. mergeFromStream reads fields 1 and 2 into first and
 * second, and buildMessage turns the builder into a ShapeMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringPairBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {

   public String first = "";
   public String second = "";

   public final ShapeMessage buildMessage() {
      ShapeMessage message = new ShapeMessage(this);
      this.onBuilt();
      return message;
   }

   public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         registry.getClass();
         boolean done = false;

         while(!done) {
            try {
               try {
                  // Zero marks the end of input. 10 and 18 are fields 1 and 2 with the
                  // length-delimited wire type.
                  int tag = stream.readTag();
                  if(tag != 0) {
                     if(tag == 10) {
                        // Invalid UTF-8 fails with InvalidProtocolBufferException. A field seen
                        // twice keeps the last value.
                        this.first = stream.readStringRequireUtf8();
                        continue;
                     }

                     if(tag == 18) {
                        this.second = stream.readStringRequireUtf8();
                        continue;
                     }

                     // Unknown fields are preserved, and a false result ends parsing.
                     if(super.parseUnknownField(stream, registry, tag)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  throw e.unwrapIOException();
               }
            } catch (Throwable t) {
               // Strings read before a failure stay set, and the change is reported before
               // rethrowing.
               this.onChanged();
               throw t;
            }
         }

         this.onChanged();
      } catch (Throwable thrown) {
         // Lets the IOException from unwrapIOException escape unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
