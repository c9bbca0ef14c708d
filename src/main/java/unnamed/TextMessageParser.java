/*
 * Protobuf parser that merges the coded input stream into a new TextMessageBuilder and returns its
 * buildMessage. Any failure reaches the caller as InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class TextMessageParser extends AbstractParser {
    /**
     * Every failure path still calls buildMessage before throwing. IOException is wrapped in
     * InvalidProtocolBufferException, keeping its message and cause.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        Object obj = EmptyMessage5.DEFAULT_INSTANCE;
        TextMessageBuilder builder = new TextMessageBuilder();
        try {
            builder.mergeFromStream(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            builder.buildMessage();
            throw e;
        } catch (UninitializedMessageException e) {
            // Conversion happens before buildMessage runs, and the converted exception is the one
            // thrown.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildMessage();
            throw exception;
        } catch (IOException e) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildMessage();
            throw exception;
        }
        // Reached only after a complete merge; the message is returned as Object because the
        // parser extends AbstractParser without a type argument.
        return builder.buildMessage();
    }
}
