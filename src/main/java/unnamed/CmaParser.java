/*
 * A fresh ConsumerConfigurationBuilder is made for each call and reads the stream. On success the
 * result of buildPartialMessage is returned as the parsed object. On each caught failure
 * buildPartialMessage is still called, its result is dropped, and the error is rethrown in
 * protobuf's parse-error type.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Reads a ConsumerConfigurationBuilder message and reports every read failure as InvalidProtocolBufferException.
 */
public final class CmaParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
      ConsumerConfigurationBuilder builder = new ConsumerConfigurationBuilder();
      try {
        builder.readFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // the partial message is still built before the error is passed on
        builder.buildPartialMessage();
        throw e;
      } catch (UninitializedMessageException e) {
        // An uninitialized-message error is converted here, so callers handle one checked type.
        InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
        builder.buildPartialMessage();
        throw exception;
      } catch (IOException e) {
        // A plain I/O failure is wrapped, keeping its message and the original exception as the
        // cause.
        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
        builder.buildPartialMessage();
        throw exception;
      }
      return builder.buildPartialMessage();
    }
}
