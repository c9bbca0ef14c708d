/*
 * Parses a ParsedMessage from a protobuf coded stream by merging it into a new MessageBuilder and
 * returning the builder's partial build. Every read failure is turned into an
 * InvalidProtocolBufferException after buildPartial is called. The outer handler then rethrows it
 * without a checked-exception declaration.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageParser24 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ParsedMessage.DEFAULT_INSTANCE).getClass();
            MessageBuilder builder = new MessageBuilder();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException exception) {
                // On failure, the partial result is still built but then dropped, so only the
                // exception reaches the caller.
                builder.buildPartial();
                throw exception;
            } catch (UninitializedMessageException e) {
                // A missing required field arrives as UninitializedMessageException and is
                // converted, so callers see a single exception type.
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException e) {
                // Any other I/O error is wrapped, keeping its message and the original as the
                // cause.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged; the throw is only there for the
            // compiler, since sneakyThrow throws itself and never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
