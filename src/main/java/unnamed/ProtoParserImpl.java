/*
 * Parses a ParsedMessage from a protobuf stream by merging into a fresh ParsedMessageBuilder and
 * returning buildPartial rather than build. Failures from mergeFrom leave as
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParserImpl extends AbstractParser {
   /**
    * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as is; the
    * RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   @Override
   public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         // Null check on the default instance
         ((Object) ParsedMessage.DEFAULT_INSTANCE).getClass();
         ParsedMessageBuilder builder = new ParsedMessageBuilder();
         try {
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }
            builder.mergeFrom(stream, registry);
         } catch (InvalidProtocolBufferException ex) {
            builder.buildPartial();
            throw ex;
         } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException ex = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw ex;
         } catch (IOException e) {
            // An IOException becomes a InvalidProtocolBufferException that keeps the same message and cause.
            InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw ex;
         }
         return builder.buildPartial();
      } catch (Throwable t) {
         // Rethrows the caught exception unchanged although the method declares no checked
         // exceptions.
         throw sneakyThrow(t);
      }
   }
}
