/*
 * Protobuf parser that merges fields from the input into a fresh ParsedMessageBuilder and returns
 * the built message. Each failure leaves as InvalidProtocolBufferException: uninitialized-message
 * errors are converted and plain IOExceptions are wrapped. On every path build is still called on
 * the partial builder before throwing.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoParser4 extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    ParsedMessageBuilder builder = new ParsedMessageBuilder();
    // The InvalidProtocolBufferException handler must stay before the IOException one, because it
    // is a subclass and would otherwise be unreachable.
    try {
      builder.mergeFields(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // the partial message is still built before rethrowing
      builder.build();
      throw e;
    } catch (UninitializedMessageException e) {
      InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
      builder.build();
      throw exception;
    } catch (IOException e) {
      // Keeps the original message and cause when wrapping.
      InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
      builder.build();
      throw exception;
    }
    return builder.build();
  }
}
