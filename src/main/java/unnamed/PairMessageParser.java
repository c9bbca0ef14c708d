package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class PairMessageParser extends ParserBase {
   @Override
   public final Object parsePartial(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         UnknownFieldMessageBuilder builder = new UnknownFieldMessageBuilder();
         try {
            // lets the compiler accept the catch clauses below
            if (false) {
               throw (ParseException2) null;
            }
            builder.mergeFrom(input, extensionRegistry);
         } catch (ParseException2 e) {
            builder.build();
            throw e;
         } catch (UninitializedMessageException e) {
            ParseException2 exception = e.a();
            builder.build();
            throw exception;
         } catch (IOException e) {
            ParseException2 exception = new ParseException2(e.getMessage(), e);
            builder.build();
            throw exception;
         }
         return builder.build();
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
