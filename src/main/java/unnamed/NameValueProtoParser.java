package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * A parser to parse a protobuf message into a {@link NameValueProto}.
 */
public final class NameValueProtoParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolException {
        // Fields are merged as read, so a failure can leave a partial NameValueProto.
        NameValueBuilder builder = new NameValueBuilder();
        try {
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolException e) {
            // Each failure path builds the partial message and then throws
            // InvalidProtocolException.
            builder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            InvalidProtocolException exception = e.a();
            builder.build();
            throw exception;
        } catch (IOException e) {
            // I/O errors are wrapped, keeping their message and cause.
            InvalidProtocolException exception = new InvalidProtocolException(e.getMessage(), e);
            builder.build();
            throw exception;
        }
        return builder.build();
    }
}
