/*
 * Parses a ProtoMessageBuilder from a coded input stream and returns its partial build, which
 * skips required-field checks. Each failure path calls buildPartial before rethrowing. All errors
 * are then rethrown unchecked through sneakyThrow, because parsePartialFrom declares no checked
 * exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser4 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         ProtoMessageBuilder builder = new ProtoMessageBuilder();

         try {
            builder.mergeFrom(input, registry);
         } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            // A missing required field is converted to the protocol-buffer exception type, so
            // callers see one error class.
            InvalidProtocolBufferException parseError = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw parseError;
         } catch (IOException e) {
            // Other I/O failures are wrapped with the original kept as the cause.
            InvalidProtocolBufferException parseError = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw parseError;
         }

         return builder.buildPartial();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * The generic cast lets a checked exception leave a method that declares none. The
    * RuntimeException return type exists only so callers can write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
   }
}
