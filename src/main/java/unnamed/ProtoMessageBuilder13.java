/*
 * Protobuf builder for ProtoMessage that declares no fields of its own. Parsing keeps every tag as
 * an unknown field until the end of input or an end-group tag. build and buildPartial both
 * construct the message and then call onBuilt.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class ProtoMessageBuilder13 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public final ProtoMessage buildMessage() {
      // The message is constructed from this builder's state, and onBuilt then tells the protobuf
      // base that a message was built.
      ProtoMessage result = new ProtoMessage(this);
      this.onBuilt();
      return result;
   }

   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // getClass makes a null extensionRegistry fail with NullPointerException before any input
         // is read.
         extensionRegistry.getClass();
         boolean done = false;

         while(!done) {
            try {
               try {
                  int tag = input.readTag();
                  // Tag 0 marks the end of input. Otherwise parseUnknownField stores the field,
                  // and it returns false on an end-group tag, which also stops the loop.
                  if (tag != 0 && super.parseUnknownField(input, extensionRegistry, tag)) {
                     continue;
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  // unwrapIOException surfaces the underlying IOException when the protobuf
                  // exception wraps one.
                  throw e.unwrapIOException();
               }
            } catch (Throwable e) {
               // onChanged also runs on failure, so fields merged before the error are still
               // reported.
               this.onChanged();
               throw e;
            }
         }

         this.onChanged();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // rethrows checked exceptions without wrapping them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.table(ProtoMessage.class);
   }

   @Override
   public ProtoMessage getDefaultInstanceForType() {
      return ProtoMessage.defaultInstance;
   }

   @Override
   public ProtoMessage build() {
      return buildMessage();
   }

   @Override
   public ProtoMessage buildPartial() {
      // Same as build: neither one runs an initialization check.
      return buildMessage();
   }

   @Override
   public ProtoMessageBuilder13 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      mergeFromStream(input, registry);
      return this;
   }
}
