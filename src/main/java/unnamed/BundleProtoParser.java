package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses a bundle message. Every failure from mergeFrom is rethrown as InvalidProtocolException.
 */
public final class BundleProtoParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolException {
      BundleBuilder builder = new BundleBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolException e) {
        // Each failure path builds the partial message before rethrowing; the result is discarded.
        builder.build();
        throw e;
      } catch (UninitializedMessageException e) {
        InvalidProtocolException exception = e.a();
        builder.build();
        throw exception;
      } catch (IOException e) {
        InvalidProtocolException exception = new InvalidProtocolException(e.getMessage(), e);
        builder.build();
        throw exception;
      }
      return builder.build();
    }
}
