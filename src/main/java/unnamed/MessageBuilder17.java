/*
 * Protobuf builder for Message17 with one enum field. mergeFields reads tags until the stream ends
 * or an unhandled tag stops it, and build makes a Message17 from this builder.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder17 extends GeneratedMessageV3.Builder<MessageBuilder17> 
      implements MessageOrBuilder {
   /**
    * Raw number of the enum in field 1; 0 until parsed or set.
    */
   public int value = 0;

   public final Message17 build() {
      Message17 message = new Message17(this);
      onBuilt();
      return message;
   }

   public final void mergeFields(CodedInputStream cis, ExtensionRegistryLite elr) {
      try {
         // Throws NullPointerException early if no extension registry is given.
         elr.getClass();

         boolean done = false;
         while (!done) {
            try {
               int tag = cis.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag == 8) {
                  this.value = cis.readEnum();
               } else if (!super.parseUnknownField(cis, elr, tag)) {
                  done = true;
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.unwrapIOException();
            }
         }
      } catch (Throwable t) {
         // rethrow throws the caught Throwable unchanged, so a checked IOException escapes without
         // being declared.
         throw rethrow(t);
      } finally {
         // Runs on failure too, so fields read before an error are kept and onChanged still fires.
         onChanged();
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
   }
}
