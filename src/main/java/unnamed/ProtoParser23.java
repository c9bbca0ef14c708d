package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser23 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         ProtoMessageBuilder builder = new ProtoMessageBuilder();
         try {
            // Every failure path calls builder.buildPartial() before throwing, so missing
            // required fields do not replace the parse error.
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException parseError) {
            builder.buildPartial();
            throw parseError;
         } catch (UninitializedMessageException e) {
            // An uninitialized message is converted to InvalidProtocolBufferException before it is rethrown.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
         } catch (IOException e) {
            // Propagate IOException as InvalidProtocolBufferException, preserving the original cause.
            String message = e.getMessage();
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(message, e);
            builder.buildPartial();
            throw parseException;
         }
         return builder.buildPartial();
      } catch (Throwable thrown) {
         // Rethrows any throwable unchanged, including checked ones, without wrapping it.
         throw rethrow(thrown);
      }
   }
   /**
    * The unchecked cast to T lets checked exceptions escape without being declared.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
