package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Reads a ConsumerConfigurationBuilder message and reports every read failure as ParseException2.
 */
public final class CmaParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException2
    {
      ConsumerConfigurationBuilder builder = new ConsumerConfigurationBuilder();
      try {
        builder.readFrom(input, extensionRegistry);
      } catch (ParseException2 e) {
        // the partial message is still built before the error is passed on
        builder.buildPartialMessage();
        throw e;
      } catch (UninitializedMessageException e) {
        ParseException2 exception = e.a();
        builder.buildPartialMessage();
        throw exception;
      } catch (IOException e) {
        // I/O errors are wrapped, keeping the cause, so callers handle a single exception type.
        ParseException2 exception = new ParseException2(e.getMessage(), e);
        builder.buildPartialMessage();
        throw exception;
      }
      // Required fields are not enforced here, so the returned message may be incomplete.
      return builder.buildPartialMessage();
    }
}
