/*
 * Protobuf parser that merges the input stream into a fresh StringPairBuilder and returns its
 * partial build, so missing required fields do not fail parsing here.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageParser44 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // null check on the default instance
        MessageDefaults.instance.getClass();
        StringPairBuilder builder = new StringPairBuilder();
        // Every failure path leaves this method as InvalidProtocolBufferException, so callers
        // handle one checked exception type.
        try {
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // A missing-field failure is rethrown as the InvalidProtocolBufferException taken from the
            // caught exception.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
        } catch (IOException e) {
            // Other I/O errors are wrapped, keeping their message and their original cause.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
        }
        // buildPartial skips the required-field check, so a message with unset required fields is
        // still returned.
        return builder.buildPartial();
    }
}
