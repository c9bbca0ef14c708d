/*
 * Protocol-buffer parser for MessageU1 that merges the input into a fresh MessageU1Builder and
 * returns buildPartial without checking required fields. On failure the partial message built so
 * far is attached to the exception with setUnfinishedMessage, so a caller can read what was parsed
 * before the error.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageParserU1 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // Reading DEFAULT_INSTANCE initializes the MessageU1 class before a builder is made.
         MessageU1.DEFAULT_INSTANCE.getClass();
         MessageU1Builder builder = new MessageU1Builder();
         try {
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Every failure leaves as a InvalidProtocolBufferException. An UninitializedMessageException becomes
            // its protocol-buffer form, and any other IOException keeps its message and cause.
            throw e.setUnfinishedMessage(builder.buildPartial());
         } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
            // setUnfinishedMessage returns the same exception, so it can be thrown directly with
            // the partial message attached.
            throw parseException.setUnfinishedMessage(builder.buildPartial());
         } catch (IOException e) {
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
            throw parseException.setUnfinishedMessage(builder.buildPartial());
         }
         return builder.buildPartial();
      } catch (Throwable thrown) {
         // Any throwable, an InvalidProtocolBufferException included, propagates unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
