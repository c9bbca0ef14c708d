/*
 * Protobuf parser that merges input into a new StoredMessageBuilder and returns the partially
 * built message. Read errors, missing required fields and plain I/O failures all leave as
 * InvalidProtocolBufferException, and the outer catch passes every throwable through rethrow so
 * checked exceptions escape without being declared.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser3 extends AbstractParser {
    @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         StoredMessageBuilder builder = new StoredMessageBuilder();
         try {
            // This never throws when run. It only keeps the catch of InvalidProtocolBufferException below valid
            // Java if that type is checked.
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }
            builder.mergeFrom(input, registry);
         } catch (InvalidProtocolBufferException parseException) {
            builder.buildPartial();
            throw parseException;
         } catch (UninitializedMessageException uninitializedException) {
            // Missing required fields surface as InvalidProtocolBufferException, the same as other read errors.
            InvalidProtocolBufferException parseException = uninitializedException.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw parseException;
         } catch (IOException ioException) {
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage(), ioException);
            builder.buildPartial();
            throw invalidProtocolBufferException;
         }
         return builder.buildPartial();
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * The cast to the type variable T is unchecked, so the original throwable is thrown unchanged;
    * the RuntimeException return type only lets callers write throw rethrow(...), and nothing is
    * ever returned.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
