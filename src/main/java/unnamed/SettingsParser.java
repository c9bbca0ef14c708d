package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class SettingsParser extends ParserBase {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    ((Object) ParsedSettings.DEFAULT_INSTANCE).getClass();
    ParsedSettingsBuilder builder = new ParsedSettingsBuilder();
    // Every failure is rethrown as ParseException2: uninitialized messages convert through a(),
    // and other I/O errors are wrapped with their message. buildMessage still runs on each path
    // before the throw.
    try {
      builder.mergeFromStream(input, extensionRegistry);
    } catch (ParseException2 e) {
      builder.buildMessage();
      throw e;
    } catch (UninitializedMessageException e) {
      ParseException2 parseException = e.a();
      builder.buildMessage();
      throw parseException;
    } catch (IOException e) {
      ParseException2 parseException = new ParseException2(e.getMessage(), e);
      builder.buildMessage();
      throw parseException;
    }
    return builder.buildMessage();
  }
}
