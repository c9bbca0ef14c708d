/*
 * Parses a ProtoMessage from a CodedInputStream by merging into a fresh ProtoMessageBuilder and
 * building the result. Any failure is turned into InvalidProtocolBufferException and thrown
 * unchecked through rethrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoMessageParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         ((Object) ProtoMessage.defaultInstance).getClass();
         ProtoMessageBuilder builder = new ProtoMessageBuilder();
         try {
            builder.mergeFromStream(stream, registry);
         } catch (InvalidProtocolBufferException e) {
            // A partial message is built from whatever was merged, then discarded, and the
            // original exception is thrown.
            builder.buildMessage();
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildMessage();
            throw exception;
         } catch (IOException e) {
            // Plain I/O errors are wrapped in InvalidProtocolBufferException with the same message.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildMessage();
            throw exception;
         }

         return builder.buildMessage();
      } catch (Throwable thrown) {
         // Every throwable passes out unchanged, including RuntimeExceptions and Errors, without
         // being wrapped.
         throw rethrow(thrown);
      }
   }

   // throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
