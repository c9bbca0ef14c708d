package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser44 extends MessageParserBase {
    @Override
    public final Object parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidMessageException {
        // null check on the default instance
        MessageDefaults.instance.getClass();
        MessageBuilder builder = new MessageBuilder();
        // Every failure path runs buildPartial before it rethrows. On success the partial build is
        // returned, so unset fields are not rejected here.
        try {
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidMessageException e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // A missing-field failure is rethrown as the InvalidMessageException taken from the
            // caught exception.
            InvalidMessageException exception = e.a();
            builder.buildPartial();
            throw exception;
        } catch (IOException e) {
            // Plain I/O errors are wrapped, keeping their message and cause.
            InvalidMessageException exception = new InvalidMessageException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
        }
        return builder.buildPartial();
    }
}
