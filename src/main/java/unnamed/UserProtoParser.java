/*
 * Turns bytes from a CodedInputStream into a message built by UserBuilder and returns the built
 * result. Every failure path leaves as InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * A parser to parse a protobuf message into a {@link TypeFourProto}.
 */
public final class UserProtoParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        UserBuilder builder = new UserBuilder();
        try {
            // Each catch clause below builds the partial message before it rethrows.
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            builder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.build();
            throw exception;
        } catch (IOException e) {
            // Reached only for IOExceptions that are not InvalidProtocolBufferException, since
            // that subclass is caught first; the message and cause are kept.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.build();
            throw exception;
        }
        return builder.build();
    }
}
