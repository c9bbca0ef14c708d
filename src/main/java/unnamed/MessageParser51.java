package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser51 extends n6 {
   @Override
   public final Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // makes sure the default instance is loaded
         ((Object)MessageDefaults.INSTANCE).getClass();
         MessageBuilder builder = new MessageBuilder();
         try {
            // On every failure buildPartial still runs before the error leaves.
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidMessageException e) {
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidMessageException invalid = e.a();
            builder.buildPartial();
            throw invalid;
         } catch (IOException e) {
            // Plain I/O errors are rethrown as InvalidMessageException, keeping the cause.
            InvalidMessageException invalid = new InvalidMessageException(e.getMessage(), e);
            builder.buildPartial();
            throw invalid;
         }
         return builder.buildPartial();
      } catch (Throwable thrown) {
         // Anything thrown passes through unchanged, even checked exceptions the signature does
         // not declare.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
