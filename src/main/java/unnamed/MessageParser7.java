/*
 * Parser that fills a fresh ParsedMessageBuilder from a coded stream and returns the built
 * message, turning each kind of read failure into InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser7 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         ((Object) ParsedMessage.defaultInstance).getClass();
         ParsedMessageBuilder builder = new ParsedMessageBuilder();

         try {
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }
            builder.readFrom(stream, registry);
         } catch (InvalidProtocolBufferException e) {
            // A message is still built from whatever was read, but it is dropped, and the
            // exception is what propagates.
            builder.buildMessage();
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException invalid = e.asInvalidProtocolBufferException();
            builder.buildMessage();
            throw invalid;
         } catch (IOException e) {
            // Other I/O errors keep their message and are kept as the cause of the new exception.
            InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildMessage();
            throw invalid;
         }

         return builder.buildMessage();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
