/*
 * Reads a message from a CodedInputStream into a new MessageBuilder2 and returns what buildPartial
 * yields rather than calling build. mergeFrom failures are reported as
 * InvalidProtocolBufferException, and other throwables escape as they are.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ObjectParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      // buildPartial is called on every failure path before rethrowing, and its result is dropped.
      // IOException becomes a InvalidProtocolBufferException keeping message and cause. sneakyThrow lets checked
      // exceptions escape undeclared.
      try {
         MessageBuilder2 builder = new MessageBuilder2();

         try {
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
         } catch (IOException e) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
         }

         return builder.buildPartial();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Because T is erased, the cast does nothing at runtime and the original throwable escapes
    * without a checked-exception declaration. The RuntimeException return type exists only so
    * callers can put throw in front of the call.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
