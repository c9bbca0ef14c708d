package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ExceptionRethrowingParser2 extends AbstractParser {
   /**
    * On success, returns the partial build, so required fields are not checked here. On failure,
    * it builds the partial message and rethrows as InvalidProtocolBufferException, wrapping IOException with its
    * message and cause.
    */
   public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
      MessageDefaults defaultInstance = MessageDefaults.DEFAULT_INSTANCE;
      defaultInstance.getClass();
      StringPairBuilder builder = new StringPairBuilder();

      try {
         builder.mergeFrom(stream, registry);
      } catch (InvalidProtocolBufferException e) {
         builder.buildPartial();
         throw rethrow(e);
      } catch (UninitializedMessageException e) {
         InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
         builder.buildPartial();
         throw rethrow(parseException);
      } catch (IOException e) {
         InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
         builder.buildPartial();
         throw rethrow(parseException);
      }

      return builder.buildPartial();
   }

   // throws the given exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
