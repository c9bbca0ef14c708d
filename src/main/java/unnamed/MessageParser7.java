package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser7 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         ((Object) ParsedMessage.defaultInstance).getClass();
         ParsedMessageBuilder builder = new ParsedMessageBuilder();

         try {
            if (false) {
               throw (InvalidProtocolException) null;
            }
            builder.readFrom(stream, registry);
         } catch (InvalidProtocolException e) {
            builder.buildMessage();
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidProtocolException invalid = e.a();
            builder.buildMessage();
            throw invalid;
         } catch (IOException e) {
            // Wraps a plain IOException, keeping its message and cause.
            InvalidProtocolException invalid = new InvalidProtocolException(e.getMessage(), e);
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
