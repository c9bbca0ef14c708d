/*
 * Parses a message by merging the input into a fresh ThreeFieldMessageBuilder and returning its
 * buildPartial result, so required fields are not checked here. Parse errors,
 * uninitialized-message errors and other IOExceptions all leave as InvalidProtocolBufferException.
 * The outer catch hands any Throwable to rethrow, which throws it unchanged from a method that
 * declares no checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser46 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // Reading the static DEFAULT_INSTANCE makes sure ThreeFieldMessage is initialized before
         // its builder is made; the getClass result is unused.
         ThreeFieldMessage.DEFAULT_INSTANCE.getClass();
         ThreeFieldMessageBuilder builder = new ThreeFieldMessageBuilder();

         try {
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            // This path turns an UninitializedMessageException into InvalidProtocolBufferException, so callers
            // see a single parse error type.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
         } catch (IOException e) {
            // Any other IOException is wrapped, keeping its message and the original as the cause.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
         }

         return builder.buildPartial();
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * T is inferred as RuntimeException at the call site, so the compiler accepts throwing a
    * checked Throwable without declaring it. The RuntimeException return type only lets callers
    * write "throw rethrow(e)".
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
