package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.Objects;

public final class MessageParserImpl extends MessageParserBase {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         Objects.requireNonNull(DeepLinkDefaults.DEFAULT_INSTANCE);
         SingleMessageBuilder2 builder = new SingleMessageBuilder2();

         try {
            builder.mergeFromStream(input, extensionRegistry);
         } catch (ParseException2 e) {
            builder.buildResult();
            throw e;
         } catch (UninitializedMessageException e) {
            ParseException2 exception = e.a();
            builder.buildResult();
            throw exception;
         } catch (IOException e) {
            ParseException2 exception = new ParseException2(e.getMessage(), e);
            builder.buildResult();
            throw exception;
         }

         return builder.buildResult();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
