/*
 * Parses input through a new RecordBuilder and returns the built result. Every failure path still
 * calls buildMessage before throwing, and missing required fields and plain I/O errors are turned
 * into InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser63 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) RecordMessage.DEFAULT_INSTANCE).getClass();
            RecordBuilder builder = new RecordBuilder();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.readFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The partial result is built and discarded; only the exception reaches the
                // caller.
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                // A missing required field is turned into a InvalidProtocolBufferException.
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.buildMessage();
                throw exception;
            } catch (IOException e) {
                // The I/O message and cause are kept, so callers see a single exception type.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildMessage();
                throw exception;
            }
            return builder.buildMessage();
        } catch (Throwable thrown) {
            // Any throwable, including the checked ones above, propagates unchanged without being
            // wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
