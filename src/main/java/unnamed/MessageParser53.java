/*
 * Parses one message by merging the coded stream into a new MessageBuilder and returning the
 * result of buildPartial, never build. Failures from mergeFrom leave as
 * InvalidProtocolBufferException, and any other throwable passes out unchanged.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageParser53 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      // Every failure path calls buildPartial before rethrowing, and its result is dropped.
      // IOException is rewrapped as InvalidProtocolBufferException with the same message and cause. Checked
      // exceptions leave undeclared through sneakyThrow.
      try {
         MessageBuilder builder = new MessageBuilder();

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
    * Generic erasure makes the cast to T a no-op at runtime, so the throwable is rethrown as-is
    * while the compiler sees no checked exception. The RuntimeException return type only lets
    * callers write throw sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
