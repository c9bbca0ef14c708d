package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class CodedMessageParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
      // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, so callers can
      // get ParseException2 without a throws clause.
      try {
         ((Object) ParsedMessage.instance).getClass();
         ParsedMessageBuilder builder = new ParsedMessageBuilder();

         try {
            if (false) {
               throw (ParseException2) null;
            }
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
         } catch (ParseException2 parseException) {
            // buildPartial runs on every path, whether parsing fails or succeeds.
            builder.buildPartial();
            throw parseException;
         } catch (UninitializedMessageException uninitializedException) {
            // An UninitializedMessageException is converted by its a() method before being
            // rethrown.
            ParseException2 converted = uninitializedException.a();
            builder.buildPartial();
            throw converted;
         } catch (IOException ioException) {
            // An IOException is wrapped, keeping its message and its cause.
            ParseException2 wrapped = new ParseException2(ioException.getMessage(), ioException);
            builder.buildPartial();
            throw wrapped;
         }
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
