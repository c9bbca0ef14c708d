/*
 * Parses a message from a protobuf stream by merging it into a fresh ParseState and building the
 * result. On failure it still builds from the partly merged state, then rethrows; IOException and
 * UninitializedMessageException are both turned into InvalidProtocolBufferException first.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser57 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        try {
            final ParseState builder = new ParseState();
            try {
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (final InvalidProtocolBufferException failure) {
                builder.buildMessage();
                throw failure;
            } catch (final UninitializedMessageException ex) {
                // A missing required field becomes a protocol error so callers see a single
                // exception type.
                final InvalidProtocolBufferException failure = ex.asInvalidProtocolBufferException();
                builder.buildMessage();
                throw failure;
            } catch (final IOException ex2) {
                // Other read errors are wrapped, keeping the message and the original cause.
                final InvalidProtocolBufferException failure = new InvalidProtocolBufferException(ex2.getMessage(), ex2);
                builder.buildMessage();
                throw failure;
            }
            return builder.buildMessage();
        } catch (final Throwable thrown) {
            // parsePartialFrom declares no checked exceptions, so any throwable, including
            // InvalidProtocolBufferException, is passed out unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the exception leaves unwrapped; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)", as
        // nothing is ever returned.
        throw (T) thrown;
    }
}
