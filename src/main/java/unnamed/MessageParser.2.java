/*
 * Parses a message from a coded input stream by merging into a fresh MessageBuilder and returning
 * its partial build. Each failure path calls buildPartial before throwing. Uninitialized-message
 * and I/O errors become InvalidMessageException, and all checked exceptions leave undeclared
 * through sneakyThrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         MessageBuilder builder = new MessageBuilder();
         try {
            // keeps the checked catch clause below valid
            if (false) {
               throw (InvalidMessageException) null;
            }
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidMessageException e) {
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidMessageException invalid = e.a();
            builder.buildPartial();
            throw invalid;
         } catch (IOException e) {
            // Keeps the I/O error's message and attaches the original as the cause.
            InvalidMessageException invalid = new InvalidMessageException(e.getMessage(), e);
            builder.buildPartial();
            throw invalid;
         }
         return builder.buildPartial();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
