/*
 * Protobuf builder for a message with a repeated list of ItemMessage entries. mergeFromStream
 * reads tags until end of input and appends each item to items. buildPartial creates a
 * RepeatedMessage from the builder and then freezes the list.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RepeatedMessageBuilder3 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * When bit 1 is set, items is a private ArrayList this builder may append to. When it is clear,
    * items may be the shared empty list or a frozen one.
    */
   public int bitField0_;
   public List items = Collections.EMPTY_LIST;

   public final RepeatedMessage buildPartial() {
      RepeatedMessage message = new RepeatedMessage(this);
      if ((this.bitField0_ & 1) != 0) {
         // Clearing the bit (-2 is ~1) makes the next merge copy into a new ArrayList instead of
         // adding to the unmodifiable wrapper.
         this.items = Collections.unmodifiableList(this.items);
         this.bitField0_ &= -2;
      }

      this.onBuilt();
      return message;
   }

   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  // Tag 10 is field 1 with wire type 2, a length-delimited embedded message.
                  case 10:
                     ItemMessage item = (ItemMessage) (Object) input.readMessage(ItemMessage.PARSER, extensionRegistry);
                     if ((this.bitField0_ & 1) == 0) {
                        this.items = new ArrayList(this.items);
                        this.bitField0_ |= 1;
                     }

                     this.items.add(item);
                     break;
                  default:
                     // parseUnknownField returns false on an end-group tag, which also ends the
                     // loop.
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
         } finally {
            // Runs even when parsing fails, so the change is reported for items appended before
            // the failure.
            this.onChanged();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
