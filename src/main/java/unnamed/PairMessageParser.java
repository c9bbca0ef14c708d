/*
 * Protobuf parser that merges the input into a fresh UnknownFieldMessageBuilder and returns what
 * it builds; parse and I/O failures are rethrown as InvalidProtocolBufferException after the
 * builder is built from what was read.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class PairMessageParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         UnknownFieldMessageBuilder builder = new UnknownFieldMessageBuilder();
         try {
            // lets the compiler accept the catch clauses below
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            builder.build();
            throw e;
         } catch (UninitializedMessageException e) {
            // A missing required field becomes an InvalidProtocolBufferException through the
            // library's own conversion.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.build();
            throw exception;
         } catch (IOException e) {
            // Other I/O errors are wrapped, keeping their message and the cause.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.build();
            throw exception;
         }
         return builder.build();
      } catch (Throwable undeclared) {
         // Checked exceptions escape unchanged and undeclared.
         throw sneakyThrow(undeclared);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
