/*
 * Reads a layout config protobuf message from a CodedInputStream by merging it into a new
 * LayoutConfigBuilder and returning buildPartial(), so unset required fields do not fail the
 * parse. Protocol errors pass through unchanged, uninitialized-message errors are converted, and
 * any other IOException is wrapped with its message and cause, so every parse failure leaves as
 * InvalidProtocolBufferException. The outer catch hands whatever was thrown to sneakyThrow, which
 * lets that checked exception escape a method that declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class LayoutConfigParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         LayoutConfigBuilder builder = new LayoutConfigBuilder();
         try {
            builder.mergeFrom(input, registry);
         } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            // the uninitialized-message error is converted through e.asInvalidProtocolBufferException()
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
         } catch (IOException e) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
         }
         return builder.buildPartial();
      } catch (Throwable thrown) {
         // sneakyThrow never returns, since it always throws; the throw keyword here only tells
         // the compiler that this path ends.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
