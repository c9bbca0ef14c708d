/*
 * Turns bytes from a CodedInputStream into a bundle message by merging them into a fresh
 * BundleBuilder and returning builder.build(). Each of the three failure paths first tries
 * builder.build() and drops any UninitializedMessageException from that try, so the exception that
 * leaves is the one derived from the merge failure.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parses a bundle message. Every failure from mergeFrom is rethrown as InvalidProtocolBufferException.
 */
public final class BundleProtoParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      BundleBuilder builder = new BundleBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The built result is thrown away, and an incomplete-message error from it is swallowed so
        // that e stays the reported failure.
        try { builder.build(); } catch (UninitializedMessageException ignored) { }
        throw e;
      } catch (UninitializedMessageException e) {
        InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
        try { builder.build(); } catch (UninitializedMessageException ignored) { }
        throw exception;
      } catch (IOException e) {
        // Only IOExceptions other than InvalidProtocolBufferException reach this point, because
        // that subclass is caught first; the wrapper keeps the message and the cause.
        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
        try { builder.build(); } catch (UninitializedMessageException ignored) { }
        throw exception;
      }
      return builder.build();
    }
}
