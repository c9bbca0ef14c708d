/*
 * Turns a protobuf stream into a ListMessage by merging it into a new MessageBuilder7 and
 * returning buildPartial's result. If the merge fails, the error ends up as an
 * InvalidProtocolBufferException: a parse error is passed through, while a missing-field error or
 * an IOException is converted. In every case the exception carries what was read so far.
 * sneakyThrow lets these checked exceptions leave without a throws clause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parses one ListMessage. Missing-field and I/O errors are all turned into InvalidProtocolBufferException.
 */
public final class ListMessageParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         ((Object)ListMessage.defaultInstance).getClass();
         MessageBuilder7 builder = new MessageBuilder7();
         try {
            // lets the checked parse exception be caught below
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }
            builder.mergeFrom(input, registry);
         } catch (InvalidProtocolBufferException e) {
            // Attaching the partial message lets a caller see the fields read before the failure.
            e.setUnfinishedMessage(builder.buildPartial());
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            exception.setUnfinishedMessage(builder.buildPartial());
            throw exception;
         } catch (IOException e) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            exception.setUnfinishedMessage(builder.buildPartial());
            throw exception;
         }
         return builder.buildPartial();
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * T is inferred as unchecked at the call site and erased at run time, so the original Throwable
    * propagates unchanged.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
