package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * A parser to parse a protobuf message into a {@link TypeFourProto}.
 */
public final class UserProtoParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolException {
        // Fields are merged into the builder as read; a failure can leave it partly filled.
        UserBuilder builder = new UserBuilder();
        try {
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolException e) {
            // The partial message is built before each rethrow, and the result is discarded.
            builder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            InvalidProtocolException exception = e.a();
            builder.build();
            throw exception;
        } catch (IOException e) {
            // I/O failures are wrapped with their message and original cause.
            InvalidProtocolException exception = new InvalidProtocolException(e.getMessage(), e);
            builder.build();
            throw exception;
        }
        return builder.build();
    }
}
