/*
 * Parses a config message by merging the input into a new ConfigBuilder and building it. Every
 * parse failure is rethrown as an InvalidProtocolBufferException, and build is still called on the
 * builder before the error leaves. The outer catch passes any throwable through sneakyThrow, so
 * checked exceptions escape a method that declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ConfigParser3 extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
    try {
      ConfigBuilder configBuilder = new ConfigBuilder();
      try {
        configBuilder.mergeFrom(input, registry);
      }
      catch(InvalidProtocolBufferException invalidProtocolBufferException) {
        configBuilder.build();
        throw invalidProtocolBufferException;
      }
      catch(UninitializedMessageException uninitializedException) {
        // Missing required fields are reported with the same exception type as malformed input.
        InvalidProtocolBufferException invalidProtocolBufferException = uninitializedException.asInvalidProtocolBufferException();
        configBuilder.build();
        throw invalidProtocolBufferException;
      }
      catch(IOException ioException) {
        // An IOException is wrapped, keeping its message and the original as the cause.
        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage(), ioException);
        configBuilder.build();
        throw invalidProtocolBufferException;
      }
      return configBuilder.build();
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable propagates unchanged. The RuntimeException return
    // type only lets callers write throw.
    throw (T) thrown;
  }
}
