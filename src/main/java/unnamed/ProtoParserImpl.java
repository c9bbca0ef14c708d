package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParserImpl extends AbstractParser {
   /**
    * This rethrows any Throwable, checked or not, without declaring it, by relying on generic type
    * erasure of T.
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
               throw (ProtoParseException) null;
            }
            builder.mergeFrom(stream, registry);
         } catch (ProtoParseException ex) {
            builder.buildPartial();
            throw ex;
         } catch (UninitializedMessageException e) {
            ProtoParseException ex = e.a();
            builder.buildPartial();
            throw ex;
         } catch (IOException e) {
            // An IOException becomes a ProtoParseException that keeps the same message and cause.
            ProtoParseException ex = new ProtoParseException(e.getMessage(), e);
            builder.buildPartial();
            throw ex;
         }
         return builder.buildPartial();
      } catch (Throwable t) {
         // Whatever was thrown above propagates unchanged, so this method declares no checked
         // exceptions.
         throw sneakyThrow(t);
      }
   }
}
