package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class SettingsParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    ((Object) ParsedSettings.DEFAULT_INSTANCE).getClass();
    ParsedSettingsBuilder builder = new ParsedSettingsBuilder();
    // Every failure is rethrown as InvalidProtocolBufferException: uninitialized messages convert through a(),
    // and other I/O errors are wrapped with their message. buildMessage still runs on each path
    // before the throw.
    try {
      builder.mergeFromStream(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      builder.buildMessage();
      throw e;
    } catch (UninitializedMessageException e) {
      InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
      builder.buildMessage();
      throw parseException;
    } catch (IOException e) {
      InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
      builder.buildMessage();
      throw parseException;
    }
    return builder.buildMessage();
  }
}
