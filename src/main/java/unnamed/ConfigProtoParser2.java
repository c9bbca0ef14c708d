/*
 * Turns bytes from a CodedInputStream into a Config by merging them into a new ConfigBuilder and
 * returning the built result. Failures leave as InvalidProtocolBufferException: parse errors pass
 * through unchanged, a missing required field is converted with asInvalidProtocolBufferException,
 * and any other IOException is wrapped.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * A parser to parse a protobuf message into a {@link Config}.
 */
public final class ConfigProtoParser2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        ConfigBuilder builder = new ConfigBuilder();
        try {
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Every failure path builds the partial message and then rethrows as
            // InvalidProtocolBufferException.
            builder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            // The conversion is taken before build() runs, so the thrown exception describes the
            // merge failure.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.build();
            throw exception;
        } catch (IOException e) {
            // InvalidProtocolBufferException is itself an IOException, so the first clause must
            // stay ahead of this one or parse errors would be wrapped a second time.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.build();
            throw exception;
        }
        return builder.build();
    }
}
