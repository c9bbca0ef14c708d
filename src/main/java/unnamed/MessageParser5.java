package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses one ContentMessage from the stream. Every failure is rethrown as ParseException2, and
 * build() is still called on the partly merged builder first.
 */
public final class MessageParser5 extends n6 {
   @Override
   public final Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         ContentMessage.defaultInstance.getClass();
         ContentMessageBuilder builder = new ContentMessageBuilder();

         try {
            // An UninitializedMessageException is converted with its own a(); a plain IOException
            // is wrapped with its message and cause.
            builder.mergeFrom(input, extensionRegistry);
         } catch (ParseException2 e) {
            builder.build();
            throw e;
         } catch (UninitializedMessageException e) {
            ParseException2 parseException = e.a();
            builder.build();
            throw parseException;
         } catch (IOException e) {
            ParseException2 parseException = new ParseException2(e.getMessage(), e);
            builder.build();
            throw parseException;
         }

         return builder.build();
      } catch (Throwable thrown) {
         // This also catches the ParseException2 thrown above and rethrows it unchanged, without a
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
