/*
 * Parses a ByteMessage from protobuf wire input by merging the stream into a new
 * ByteMessageBuilder and returning its partial build. Failures from the merge come out as
 * InvalidProtocolBufferException. Parse errors pass through unchanged. A missing-required-field
 * error is converted to that type. Any other IOException is wrapped, keeping its message and
 * cause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ByteMessageParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
      // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, so callers can
      // get InvalidProtocolBufferException without a throws clause.
      try {
         ((Object) ByteMessage.instance).getClass();
         // A fresh builder is made on each call, so separate parses never share state.
         ByteMessageBuilder builder = new ByteMessageBuilder();

         try {
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
         } catch (InvalidProtocolBufferException parseException) {
            builder.buildPartial();
            throw parseException;
         } catch (UninitializedMessageException uninitializedException) {
            // asInvalidProtocolBufferException turns the uninitialized-message error into the same
            // exception type that the other branches throw.
            InvalidProtocolBufferException converted = uninitializedException.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw converted;
         } catch (IOException ioException) {
            // The original IOException stays attached as the cause, so its stack trace is still
            // available to callers.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioException.getMessage(), ioException);
            builder.buildPartial();
            throw wrapped;
         }
         // buildPartial skips the required-field check, so a message with unset required fields is
         // still returned here; that is what makes this parsePartialFrom rather than a full parse.
         return builder.buildPartial();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
