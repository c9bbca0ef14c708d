/*
 * Protobuf builder for a message with one repeated message field holding OptionMessage entries.
 * Bit 0 of bitField records whether items is this builder's own mutable copy. Parsing copies the
 * list into an ArrayList before the first add. buildMessage freezes the list and clears the bit,
 * so the next add copies again instead of writing into the frozen list.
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

public final class MessageBuilder18 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public List items = Collections.emptyList();
   public int bitField;

   public final DefaultInstance2 buildMessage() {
      // The message is created before the list is frozen and the bit is cleared.
      DefaultInstance2 message = new DefaultInstance2(this);
      if((1 & this.bitField) != 0) {
         this.items = Collections.unmodifiableList(this.items);
         this.bitField &= -2;
      }

      this.onBuilt();
      return message;
   }

   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         // Throws NullPointerException at once when the registry is null.
         registry.getClass();

         boolean done = false;
         while(!done) {
            try {
               try {
                  int tag = input.readTag();
                  // Tag 0 means the input has ended, so the loop stops.
                  if(tag != 0) {
                     // Tag 10 is field 1 with wire type 2, a length-delimited message: (1 << 3) |
                     // 2.
                     if(tag == 10) {
                        OptionMessage option = (OptionMessage)input.readMessage(OptionMessage.PARSER, registry);
                        if((this.bitField & 1) == 0) {
                           this.items = new ArrayList(this.items);
                           this.bitField |= 1;
                        }

                        this.items.add(option);
                        continue;
                     }

                     // Unknown fields are kept by the superclass. A false result, as for an
                     // end-group tag, stops the loop.
                     if(super.parseUnknownField(input, registry, tag)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException parseExcp) {
                  throw parseExcp.toProtocolException();
               }
            } catch (Throwable e) {
               // Listeners are notified even when parsing fails, so entries added before the
               // failure are still reported.
               this.onChanged();
               throw e;
            }
         }

         this.onChanged();
      } catch (Throwable thrown) {
         // Rethrows checked exceptions unchanged, without declaring them.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
