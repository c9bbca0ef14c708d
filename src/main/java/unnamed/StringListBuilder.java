/*
 * Protobuf builder for a message with one repeated string field, read under tag 10. readFrom
 * appends each UTF-8 string, skips unknown fields, and stops at tag 0 or when an unknown field
 * ends the message. Bit 0 of bitField0 records that list is the builder's own mutable copy, and
 * buildResult hands the list to a new Result before clearing that bit.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringListBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public int bitField0;
   public MutableStringList list = ArrayStringList.EMPTY;

   public final Result buildResult() {
      Result result = new Result(this);
      // After the Result is created the list is replaced by a copy and bit 0 cleared, so the next
      // add copies again before writing.
      if ((this.bitField0 & 1) != 0) {
         this.list = this.list.copy();
         this.bitField0 &= -2;
      }

      this.onBuilt();
      return result;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // Throws NullPointerException at once when no registry is given.
         extensionRegistry.getClass();
         boolean done = false;

         try {
            while(!done) {
               try {
                  int tag = input.readTag();
                  if (tag != 0) {
                     if (tag == 10) {
                        String value = input.readStringRequireUtf8();
                        // The first add copies the shared EMPTY list, or the one left after a
                        // build, before writing.
                        if ((this.bitField0 & 1) == 0) {
                           this.list = new ArrayStringList(this.list);
                           this.bitField0 |= 1;
                        }

                        this.list.add(value);
                     } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
                  } else {
                     done = true;
                  }
               } catch (InvalidProtocolBufferException e) {
                  // The rethrown error carries the message parsed so far.
                  throw e.asUnfinishedMessage();
               }
            }
         } finally {
            // Runs even when parsing fails, so values already appended are still reported as a
            // change.
            this.onChanged();
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows any exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
