package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses an EntryMessage through EntryMessageBuilder.
 */
public final class EntryMessageParser extends MessageParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         ((Object) EntryMessage.DEFAULT_INSTANCE).getClass();
         EntryMessageBuilder builder = new EntryMessageBuilder();
         try {
            builder.mergeFromStream(stream, registry);
         } catch (ParseException2 e) {
            // Every failure path builds the partial message before rethrowing, but the result is
            // discarded.
            builder.buildMessage();
            throw e;
         } catch (UninitializedMessageException e) {
            ParseException2 exception = e.asInvalidProtocolBufferException();
            builder.buildMessage();
            throw exception;
         } catch (IOException e) {
            // Plain I/O errors are wrapped in ParseException2 with the same message.
            ParseException2 exception = new ParseException2(e.getMessage(), e);
            builder.buildMessage();
            throw exception;
         }

         return builder.buildMessage();
      } catch (Throwable thrown) {
         // Lets the checked parse exceptions escape a method that declares none.
         throw rethrow(thrown);
      }
   }

   // throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
