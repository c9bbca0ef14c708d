package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser29 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException2 {
      MessageBuilder builder = new MessageBuilder();

      // The partial message is still built before any failure is rethrown.
      try {
         builder.mergeFrom(input, extensionRegistry);
      } catch (ParseException2 e) {
         builder.buildPartial();
         throw e;
      } catch (UninitializedMessageException e) {
         ParseException2 exception = e.asInvalidProtocolBufferException();
         builder.buildPartial();
         throw exception;
      } catch (IOException e) {
         ParseException2 exception = new ParseException2(e.getMessage(), e);
         builder.buildPartial();
         throw exception;
      }

      return builder.buildPartial();
   }
}
