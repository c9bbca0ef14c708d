package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.Objects;

public final class ConfigParser extends MessageParserBase {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         Objects.requireNonNull(ConfigMessage.DEFAULT_INSTANCE);
         ConfigBuilder builder = new ConfigBuilder();
         try {
            // lets the checked parse exception be caught below
            if (false) {
               throw (ParseException2)null;
            }
            builder.mergeFrom(input, registry);
         } catch (ParseException2 exception) {
            builder.buildPartial();
            throw exception;
         } catch (UninitializedMessageException e) {
            ParseException2 exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
         } catch (IOException e) {
            ParseException2 exception = new ParseException2(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
         }
         return builder.buildPartial();
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * The cast to T is erased at run time, so the original Throwable is thrown as is. The return
    * type only lets callers write "throw rethrow(...)".
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
