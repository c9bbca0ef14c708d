/*
 * Builds a WrapperMessage whose single optional field holds a NestedMessage. Until getFieldBuilder
 * is called the value lives in defaultValue; after that it lives only inside fieldBuilder.
 * bitField set to 1 records that the field is present. mergeFromStream fills the field through
 * getFieldBuilder, and buildMessage copies the field into the message only when it is present.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder9 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public SingleFieldBuilderV3 fieldBuilder;
   public NestedMessage defaultValue;
   public int bitField = 0;

   public final WrapperMessage buildMessage() {
      WrapperMessage message = new WrapperMessage(this);
      if(this.bitField == 1) {
         SingleFieldBuilderV3 builder = this.fieldBuilder;
         // With no field builder the value is the one held in defaultValue; otherwise the builder
         // produces it.
         if(builder == null) {
            message.value = this.defaultValue;
         } else {
            message.value = builder.build();
         }
      }

      this.onBuilt();
      return message;
   }

   public final SingleFieldBuilderV3 getFieldBuilder() {
      if(this.fieldBuilder == null) {
         if(this.bitField != 1) {
            this.defaultValue = NestedMessage.defaultInstance;
         }

         // The new builder starts from the current value, or from the default instance if the
         // field was unset. defaultValue is then cleared, so the builder is its only holder.
         this.fieldBuilder = new SingleFieldBuilderV3(this.defaultValue, this.getParentForChildren(), this.isClean());
         this.defaultValue = null;
      }

      // Any call to getFieldBuilder marks the field present, even one that changes nothing.
      this.bitField = 1;
      this.onChanged();
      return this.fieldBuilder;
   }

   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         registry.getClass();
         boolean done = false;
         while(!done) {
            try {
               try {
                  int tag = input.readTag();
                  if(tag != 0) {
                     // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested
                     // message, which is merged into the field's builder.
                     if(tag == 10) {
                        input.readMessage((MessageBuilder)(Object)this.getFieldBuilder().getBuilder(), registry);
                        this.bitField = 1;
                        continue;
                     }

                     // Other tags go to parseUnknownField. A false return, or tag 0 at the end of
                     // input, ends the loop.
                     if(super.parseUnknownField(input, registry, tag)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  throw e.unwrapIOException();
               }
            } catch (Throwable e) {
               // onChanged runs on failure as well as on success.
               this.onChanged();
               throw e;
            }
         }

         this.onChanged();
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
