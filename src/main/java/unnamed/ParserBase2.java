/*
 * Parses one message from a coded stream by letting a ParserState read it and then building the
 * result. Every read failure leaves as an InvalidProtocolBufferException after the partly read
 * state is built. IOExceptions are wrapped with the same message and cause, and sneakyThrow lets
 * these checked exceptions through the undeclared signature.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ParserBase2 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream codedInputStream,
                                        ExtensionRegistryLite extensionRegistryLite) {
      try {
         EmptyMessage11 emptyMessage11 = EmptyMessage11.defaultInstance;
         // Touching the default instance fails with a NullPointerException if it is not set.
         emptyMessage11.getClass();
         ParserState builder = new ParserState();
         try {
            builder.readFrom(codedInputStream, extensionRegistryLite);
         } catch (InvalidProtocolBufferException e) {
            // buildMessage runs on each failure path before the throw, just as it does after a
            // successful read.
            builder.buildMessage();
            throw e;
         } catch (UninitializedMessageException e) {
            // Uninitialized-message errors are converted to InvalidProtocolBufferException, keeping the failure
            // type uniform.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildMessage();
            throw exception;
         } catch (IOException e) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildMessage();
            throw exception;
         }
         return builder.buildMessage();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
