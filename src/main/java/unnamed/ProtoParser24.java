/*
 * Parses one protobuf message from a stream into a ProtoMessageBuilder and returns the partial
 * build, so required fields are not enforced on success. Each parse failure becomes an
 * InvalidProtocolBufferException and is rethrown without a throws clause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser24 extends AbstractParser {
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
            InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw parseException;
         } catch (IOException e) {
            // Other I/O errors are wrapped, keeping their message and original cause.
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw parseException;
         }
         return builder.buildPartial();
      } catch (Throwable th) {
         throw rethrowUnchecked(th);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
      // T is inferred as an unchecked type at the call site, so the compiler accepts the throw.
      // The method never returns normally.
      throw (T) th;
   }
}
