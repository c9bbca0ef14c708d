/*
 * Protobuf builder for a message with one repeated string field. readFrom appends each occurrence
 * of field 1 to strings. buildMessage creates the message and then resets the ownership bit, so
 * further edits must work on a fresh copy.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;

public final class StringListMessageBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * Bit 1 is set while strings is this builder's own mutable list. When it is clear, the list may
    * be shared and must be copied before adding.
    */
   public int bitField0_;
   public MutableStringList strings;

   public StringListMessageBuilder2() {
      this.strings = LazyStringArrayList.EMPTY;
   }

   public final StringListMessage buildMessage() {
      StringListMessage result = new StringListMessage(this);
      if ((this.bitField0_ & 1) != 0) {
         this.strings = this.strings.copy();
         // Clearing the bit makes the next add copy the list again before writing.
         this.bitField0_ &= -2;
      }

      this.onBuilt();
      return result;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         extensionRegistry.getClass();
         boolean done = false;

         try {
            while(!done) {
               // Tag 10 is field 1, length-delimited, and each occurrence appends in input order;
               // 0 ends the input.
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag != 10) {
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
               } else {
                  String s = input.readStringRequireUtf8();
                  // The first string read replaces the shared EMPTY list with a private copy.
                  if ((this.bitField0_ & 1) == 0) {
                     this.strings = new LazyStringArrayList(this.strings);
                     this.bitField0_ |= 1;
                  }

                  this.strings.add(s);
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
         } finally {
            // Strings read before an error stay in the builder, and the builder is marked as
            // changed either way.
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
