/*
 * Protobuf builder for OneofEvent with two string fields and a oneof that holds either a uint32
 * number (case 3) or a nested DefaultOneof message (case 4). mergeFromStream sets whichever case
 * appears last on the wire, and createMessage copies only the active case into the event.
 * oneofValue holds the number, and holds the message until getMessageFieldBuilder moves it into
 * messageBuilder.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class OneofEventBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

   public String label = "";
   public String detail = "";
   /**
    * 0 means no oneof field is set, and then createMessage copies no value.
    */
   public int oneofCase = 0;
   public Object oneofValue;
   public SingleFieldBuilderV3 messageBuilder;

   public final OneofEvent createMessage() {
      OneofEvent event = new OneofEvent(this);
      int oneofCase = this.oneofCase;
      if(oneofCase == 3) {
         event.value = this.oneofValue;
      }

      if(oneofCase == 4) {
         // Once a nested builder exists, it owns the case-4 value and oneofValue is null.
         SingleFieldBuilderV3 builder = this.messageBuilder;
         if(builder == null) {
            event.value = this.oneofValue;
         } else {
            event.value = builder.build();
         }
      }

      this.onBuilt();
      return event;
   }

   public final SingleFieldBuilderV3 getMessageFieldBuilder() {
      if(this.messageBuilder == null) {
         // Switching from case 0 or 3 discards the old value and starts from the default message.
         // If case 4 is already active, the current message seeds the builder.
         if(this.oneofCase != 4) {
            this.oneofValue = DefaultOneof.DEFAULT_INSTANCE;
         }

         this.messageBuilder = new SingleFieldBuilderV3((DefaultOneof)this.oneofValue, this.getParentForChildren(), this.isClean());
         this.oneofValue = null;
      }

      this.oneofCase = 4;
      this.onChanged();
      return this.messageBuilder;
   }

   public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         registry.getClass();
         boolean done = false;

         while(!done) {
            try {
               try {
                  int tag = stream.readTag();
                  if(tag != 0) {
                     if(tag == 10) {
                        this.label = stream.readStringRequireUtf8();
                        continue;
                     }

                     if(tag == 18) {
                        this.detail = stream.readStringRequireUtf8();
                        continue;
                     }

                     if(tag == 24) {
                        // Tag 24 is field 3 as a varint. readUInt32 returns a Java int, so a wire
                        // value of 4294967295 arrives as -1 and is stored as -1L.
                        this.oneofValue = Long.valueOf(stream.readUInt32());
                        this.oneofCase = 3;
                        continue;
                     }

                     if(tag == 34) {
                        // Tag 34 is field 4. getMessageFieldBuilder switches the oneof to case 4,
                        // and the incoming message is merged into the nested builder.
                        stream.readMessage((MessageBuilder)this.getMessageFieldBuilder().getBuilder(), registry);
                        this.oneofCase = 4;
                        continue;
                     }

                     if(super.parseUnknownField(stream, registry, tag)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  throw e.unwrapIOException();
               }
            } catch (Throwable t) {
               this.onChanged();
               throw t;
            }
         }

         this.onChanged();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
