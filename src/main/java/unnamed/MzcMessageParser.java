/*
 * Reads one message from a coded stream into a new MzcBuilder and returns it partially built.
 * Merge failures all leave as InvalidProtocolBufferException: parse errors as they are,
 * uninitialized-message errors converted, and other IOExceptions wrapped with their message and
 * cause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MzcMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        ((Object) CzDefaults.DEFAULT_INSTANCE).getClass();
        MzcBuilder builder = new MzcBuilder();

        try {
            // Every failure is rethrown as InvalidProtocolBufferException. The partial result is built but not
            // attached to the exception.
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // The uninitialized-message error is converted to InvalidProtocolBufferException before it is
            // rethrown.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
        } catch (IOException e) {
            // The wrapped exception keeps both the original message and the IOException as its
            // cause.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
        }

        // buildPartial skips the required-field check that build would perform, so an incomplete
        // message is still returned.
        return builder.buildPartial();
    }
}
