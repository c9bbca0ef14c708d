package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * An AbstractParser implementation that builds messages using a StructBuilder.
 */
public final class MessageParser11 extends AbstractParser {
  /**
   * Parses a message from the provided CodedInputStream.
   *
   * @param input The CodedInputStream to read from
   * @param registry The ExtensionRegistryLite for handling extensions
   * @return The parsed message
   * @throws InvalidProtocolBufferException If parsing fails
   */
  @Override
  public Object parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite registry) {
    // fails early when the default instance is missing
    ((Object) StructValue.DEFAULT_INSTANCE).getClass();
    final StructBuilder builder = new StructBuilder();
    try {
      // Every failure path calls buildResult and discards its value before rethrowing.
      builder.mergeFrom(input, registry);
    } catch (final InvalidProtocolBufferException e) {
      builder.buildResult();
      // sneakyThrow lets InvalidProtocolBufferException escape although this method declares no checked
      // exception. The throw tells the compiler that control ends here.
      throw sneakyThrow(e);
    } catch (final UninitializedMessageException e) {
      final InvalidProtocolBufferException parseException = e.a();
      builder.buildResult();
      throw sneakyThrow(parseException);
    } catch (final IOException e) {
      // Other IO errors are wrapped in InvalidProtocolBufferException, keeping both the message and the cause.
      final InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
      builder.buildResult();
      throw sneakyThrow(parseException);
    }

    return builder.buildResult();
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable is thrown unchanged whatever its
    // type.
    throw (T) thrown;
  }
}
