/*
 * Protocol-buffer parser for MessageC. It merges the input into a fresh MessageCBuilder and
 * returns buildPartial, so required fields are not checked and a message missing them is still
 * returned. Errors reach the caller through sneakyThrow although the method declares no checked
 * exception.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageParserC extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // Reading DEFAULT_INSTANCE initializes the MessageC class before a builder is made.
         MessageC.DEFAULT_INSTANCE.getClass();
         MessageCBuilder builder = new MessageCBuilder();
         try {
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Every failure leaves as a InvalidProtocolBufferException. An UninitializedMessageException becomes
            // its protocol-buffer form, and any other IOException keeps its message and cause.
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw parseException;
         } catch (IOException e) {
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw parseException;
         }
         // Reached only when mergeFrom finished without throwing.
         return builder.buildPartial();
      } catch (Throwable thrown) {
         // Any throwable, an InvalidProtocolBufferException included, propagates unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
