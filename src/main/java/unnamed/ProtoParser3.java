package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser3 extends MessageParserBase {
    @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         StoredMessageBuilder builder = new StoredMessageBuilder();
         try {
            // This never throws when run. It only keeps the catch of ParseException2 below valid
            // Java if that type is checked.
            if (false) {
               throw (ParseException2) null;
            }
            builder.mergeFrom(input, registry);
         } catch (ParseException2 parseException) {
            builder.buildPartial();
            throw parseException;
         } catch (UninitializedMessageException uninitializedException) {
            // Missing required fields surface as ParseException2, the same as other read errors.
            ParseException2 parseException = uninitializedException.a();
            builder.buildPartial();
            throw parseException;
         } catch (IOException ioException) {
            // I/O failures are wrapped with their message and cause.
            ParseException2 invalidProtocolBufferException = new ParseException2(ioException.getMessage(), ioException);
            builder.buildPartial();
            throw invalidProtocolBufferException;
         }
         return builder.buildPartial();
      } catch (Throwable undeclared) {
         // Anything else escapes unchanged, including checked exceptions not declared here.
         throw rethrow(undeclared);
      }
   }

   /**
    * Generic erasure turns the cast into a no-op, so a checked Throwable is rethrown without being
    * declared.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
