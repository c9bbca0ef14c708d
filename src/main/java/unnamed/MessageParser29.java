/*
 * Parses one message from a protobuf stream by merging it into a fresh MessageBuilder and
 * returning the partial build. A message with unset required fields is therefore still returned
 * after a successful read.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser29 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      MessageBuilder builder = new MessageBuilder();

      // The partial message is still built before any failure is rethrown.
      try {
         builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         builder.buildPartial();
         throw e;
      } catch (UninitializedMessageException e) {
         // A failure from an uninitialized message reaches callers as
         // InvalidProtocolBufferException, the only checked exception this method declares.
         InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
         builder.buildPartial();
         throw exception;
      } catch (IOException e) {
         // A plain IO error is wrapped the same way, keeping its message and cause.
         InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
         builder.buildPartial();
         throw exception;
      }

      return builder.buildPartial();
   }
}
