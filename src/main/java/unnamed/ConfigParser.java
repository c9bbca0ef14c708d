/*
 * Parses protobuf input into a ConfigBuilder and returns the partially built message, without
 * requiring that required fields be set. Every failure leaves as an
 * InvalidProtocolBufferException: parse errors are rethrown, uninitialized-message errors are
 * converted, and other IOExceptions are wrapped with their message. The outer catch passes any
 * throwable through rethrow, so checked exceptions escape a method that declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.Objects;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ConfigParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         // Throws NullPointerException before any parsing if the shared default instance is not
         // yet set.
         Objects.requireNonNull(ConfigDataMessage.DEFAULT_INSTANCE);
         ConfigBuilder builder = new ConfigBuilder();
         try {
            // lets the checked parse exception be caught below
            if (false) {
               throw (InvalidProtocolBufferException)null;
            }
            builder.mergeFrom(input, registry);
         } catch (InvalidProtocolBufferException exception) {
            builder.buildPartial();
            throw exception;
         } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
         } catch (IOException e) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
         }
         return builder.buildPartial();
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Generic sneaky throw: at the call site T is inferred as an unchecked type, so the compiler
    * accepts throwing any Throwable, including checked ones, with no throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
