/*
 * Turns a protobuf stream into an EmptyMessage4 by merging it into a new EventMessageBuilder and
 * building the result. Parse errors pass through unchanged, missing-field errors are converted,
 * and other IOExceptions are wrapped. In each failure case the builder is built once more before
 * the throw. All failures then leave through sneakyThrow, so no throws clause is needed.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parses one EmptyMessage4. Every failure leaves as InvalidProtocolBufferException without needing a throws
 * clause.
 */
public final class EventMessageParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         ((Object)EmptyMessage4.defaultInstance).getClass();
         EventMessageBuilder builder = new EventMessageBuilder();
         try {
            // lets the checked parse exception be caught below
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }
            builder.mergeFromStream(input, registry);
         } catch (InvalidProtocolBufferException e) {
            builder.buildMessage();
            throw e;
         } catch (UninitializedMessageException e) {
            // The missing-fields error is converted to InvalidProtocolBufferException instead of being rethrown
            // as is.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildMessage();
            throw exception;
         } catch (IOException e) {
            // The original message text is kept, and the IOException is kept as the cause.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildMessage();
            throw exception;
         }
         return builder.buildMessage();
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * T is inferred as an unchecked type at the call site, and the cast is erased at run time, so
    * the original Throwable is thrown unchanged.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
