/*
 * Parses a message from a protobuf stream into a StringPairBuilder and returns the result of
 * buildPartial. Protocol errors and plain I/O errors both become InvalidProtocolBufferException,
 * with buildPartial called before the rethrow. Missing required fields are converted the same way.
 * Any throwable then leaves through sneakyThrow unchecked, so no throws clause is needed.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageParser51 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // makes sure the default instance is loaded
         ((Object)MessageDefaults.INSTANCE).getClass();
         StringPairBuilder builder = new StringPairBuilder();
         try {
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            // A message missing required fields is reported to callers as an
            // InvalidProtocolBufferException.
            InvalidProtocolBufferException invalid = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw invalid;
         } catch (IOException e) {
            // Plain I/O errors are rethrown as InvalidProtocolBufferException, keeping the cause.
            InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw invalid;
         }
         // The partial build is returned, so callers of this method receive whatever fields were
         // merged.
         return builder.buildPartial();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets the original throwable escape unchanged, whether checked or not.
      // The RuntimeException return type only allows callers to write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
