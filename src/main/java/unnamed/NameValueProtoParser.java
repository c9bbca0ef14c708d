/*
 * Turns bytes from a CodedInputStream into a NameValueProto through a fresh NameValueBuilder and
 * returns builder.build(). Failures leave as InvalidProtocolBufferException: protocol errors
 * unchanged, an uninitialized message converted, and other I/O errors wrapped with their message
 * and cause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * A parser to parse a protobuf message into a {@link NameValueProto}.
 */
public final class NameValueProtoParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        NameValueBuilder builder = new NameValueBuilder();
        try {
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Each failure path builds the partial message and then throws
            // InvalidProtocolBufferException.
            builder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            // The converted exception is created before the partial build, so it reflects the
            // merge failure rather than the later build.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.build();
            throw exception;
        } catch (IOException e) {
            // This clause sees only IOExceptions that are not InvalidProtocolBufferException,
            // because that subclass is handled by the first clause.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.build();
            throw exception;
        }
        return builder.build();
    }
}
