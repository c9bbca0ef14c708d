package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser21 extends n6 {
   @Override
   public final Object a(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         ParsedMessageBuilder builder = new ParsedMessageBuilder();
         try {
            builder.mergeFrom(stream, registry);
         } catch (InvalidMessageException e) {
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidMessageException converted = e.a();
            builder.buildPartial();
            throw converted;
         } catch (IOException e) {
            InvalidMessageException wrapped = new InvalidMessageException(e.getMessage(), e);
            builder.buildPartial();
            throw wrapped;
         }
         return builder.buildPartial();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
