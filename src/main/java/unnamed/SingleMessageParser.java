package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class SingleMessageParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite lite) {
    try {
      BuiltSettingsBuilder builder = new BuiltSettingsBuilder();
      try {
        // Every failure from mergeFrom leaves as InvalidProtocolBufferException: an IOException is wrapped with its message
        // and cause, and an UninitializedMessageException is converted through a().
        builder.mergeFrom(input, lite);
      } catch (InvalidProtocolBufferException e) {
        builder.buildPartial();
        throw e;
      } catch (UninitializedMessageException e) {
        InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
        builder.buildPartial();
        throw exception;
      } catch (IOException e) {
        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
        builder.buildPartial();
        throw exception;
      }
      // buildPartial does not check required fields, so an incomplete message is returned rather
      // than rejected.
      return builder.buildPartial();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions that the overridden method does not declare.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
