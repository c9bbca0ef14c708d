package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses one ListMessage. Missing-field and I/O errors are all turned into ParseException2.
 */
public final class ListMessageParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         ((Object)ListMessage.defaultInstance).getClass();
         MessageBuilder7 builder = new MessageBuilder7();
         try {
            // lets the checked parse exception be caught below
            if (false) {
               throw (ParseException2) null;
            }
            // mergeFrom consumes the stream; any error is handled by the catches below.
            builder.mergeFrom(input, registry);
         } catch (ParseException2 e) {
            builder.build();
            throw e;
         } catch (UninitializedMessageException e) {
            ParseException2 exception = e.a();
            builder.build();
            throw exception;
         } catch (IOException e) {
            // A plain IOException is wrapped, keeping its message and cause.
            ParseException2 exception = new ParseException2(e.getMessage(), e);
            builder.build();
            throw exception;
         }
         return builder.build();
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Lets checked exceptions escape parsePartialFrom without a throws clause.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
