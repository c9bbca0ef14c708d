/*
 * Protobuf parser that fills a fresh builder from the stream and returns the builder's result.
 * Read errors become InvalidProtocolBufferException, and sneakyThrow lets checked exceptions leave
 * a method that declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.Objects;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParserImpl extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // Reading this field initialises DeepLinkDefaults and throws NullPointerException if its
         // default instance is null.
         Objects.requireNonNull(DeepLinkDefaults.DEFAULT_INSTANCE);
         SingleMessageBuilder2 builder = new SingleMessageBuilder2();

         try {
            builder.mergeFromStream(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Each failure path calls buildResult before rethrowing but discards its value; the
            // thrown exception carries no partial message.
            builder.buildResult();
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildResult();
            throw exception;
         } catch (IOException e) {
            // Plain IO errors are wrapped, keeping both message and cause.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildResult();
            throw exception;
         }

         return builder.buildResult();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked generic cast throws any Throwable without declaring it; the RuntimeException
    * return type only lets callers write throw.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
