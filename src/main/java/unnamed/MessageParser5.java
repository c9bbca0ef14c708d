package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parses one ContentMessage from the stream. Every failure is rethrown as InvalidProtocolBufferException, and
 * build() is still called on the partly merged builder first.
 */
public final class MessageParser5 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         ContentMessage.defaultInstance.getClass();
         ContentMessageBuilder builder = new ContentMessageBuilder();

         try {
            // An UninitializedMessageException is converted with its own a(); a plain IOException
            // is wrapped with its message and cause.
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            builder.build();
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
            builder.build();
            throw parseException;
         } catch (IOException e) {
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.build();
            throw parseException;
         }

         return builder.build();
      } catch (Throwable thrown) {
         // This also catches the InvalidProtocolBufferException thrown above and rethrows it unchanged, without a
         // throws clause.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable propagates as is. The return type
      // only lets callers write "throw rethrow(...)".
      throw (T) thrown;
   }
}
