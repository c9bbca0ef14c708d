/*
 * Parses an FscMessage: the input is merged into a new FscMessage4 builder, which is then built,
 * and on failure the builder is still built before an InvalidProtocolBufferException is thrown.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class FscMessageParser extends AbstractParser {
  public FscMessageParser() {
  }

  @Override
  public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
    try {
      FscMessage defaultInstance = FscMessageDefaults.defaultInstance;
      // Touching the default instance initializes FscMessageDefaults first; a null instance makes
      // getClass throw NullPointerException.
      defaultInstance.getClass();
      FscMessage4 builder = new FscMessage4();

      try {
        builder.mergeFrom(codedInputStream, extensionRegistryLite);
      } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
        // Partial build before rethrowing
        builder.build();
        throw invalidProtocolBufferException;
      } catch (UninitializedMessageException exception) {
        InvalidProtocolBufferException converted = exception.asInvalidProtocolBufferException();
        builder.build();
        throw converted;
      } catch (IOException e) {
        // Other I/O errors are wrapped with their message and kept as the cause.
        InvalidProtocolBufferException converted = new InvalidProtocolBufferException(e.getMessage(), e);
        builder.build();
        throw converted;
      }

      return builder.build();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T, inferred as RuntimeException, lets the outer catch rethrow any
    // Throwable, checked or not, without declaring it.
    throw (T) thrown;
  }
}
