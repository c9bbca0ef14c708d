/*
 * Protobuf parser that fills a fresh ParsedMessageBuilder from a coded stream and returns its
 * partial build, so required fields are not checked here. Parse failures surface as
 * InvalidProtocolBufferException: uninitialized-message errors are converted and other I/O errors
 * are wrapped, with buildPartial called before each rethrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageParser21 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         ParsedMessageBuilder builder = new ParsedMessageBuilder();
         try {
            builder.mergeFrom(stream, registry);
         } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException converted = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw converted;
         } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw wrapped;
         }
         return builder.buildPartial();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
