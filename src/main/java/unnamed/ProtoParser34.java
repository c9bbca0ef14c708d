package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parses a message by merging the input into a new ProtoMessageBuilder and building the result. On
 * every failure, build is called on the partly filled builder before the error is rethrown as an
 * InvalidProtocolBufferException. Any throwable then passes through sneakyThrow, so checked
 * exceptions escape without a throws clause.
 */
public final class ProtoParser34 extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
    try {
      ProtoMessageBuilder protoMessageBuilder = new ProtoMessageBuilder();
      try {
        protoMessageBuilder.mergeFrom(input, registry);
      }
      catch(InvalidProtocolBufferException invalidProtocolBufferException) {
        protoMessageBuilder.build();
        throw invalidProtocolBufferException;
      }
      catch(UninitializedMessageException uninitializedException) {
        // Missing required fields are reported with the same exception type as malformed input.
        InvalidProtocolBufferException invalidProtocolBufferException = uninitializedException.asInvalidProtocolBufferException();
        protoMessageBuilder.build();
        throw invalidProtocolBufferException;
      }
      catch(IOException ioException) {
        // The IOException becomes the cause, and its message is kept.
        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage(), ioException);
        protoMessageBuilder.build();
        throw invalidProtocolBufferException;
      }
      return protoMessageBuilder.build();
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast a no-op, so the original throwable propagates. The return type only
    // lets callers write throw.
    throw (T) thrown;
  }
}
