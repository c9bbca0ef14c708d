package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser that merges the input into a new builder and returns the partially
 * built message.
 */
public final class MessageParser6
      extends AbstractParser {
   /**
    * Parses a message from the given coded input stream, including any extensions
    * registered in the extension registry.
    *
    * @param stream the coded input stream containing the message data
    * @param registry the extension registry used for parsing extensions
    * @return the parsed message
    */
   @Override
   public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         MessageBuilder builder = new MessageBuilder();
         try {
            builder.mergeFrom(stream, registry);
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

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
