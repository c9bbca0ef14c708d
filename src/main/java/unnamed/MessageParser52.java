/*
 * Protobuf parser that builds a TwoStringMessage by merging the stream into a
 * TwoStringMessageBuilder and returning the built message. An uninitialized message or an I/O
 * failure becomes an InvalidProtocolBufferException. Every throwable then leaves through rethrow,
 * which throws it unchanged even though parsePartialFrom declares no exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser52 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) TwoStringMessage.DEFAULT_INSTANCE).getClass();
            TwoStringMessageBuilder builder = new TwoStringMessageBuilder();
            try {
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Each failure path builds the partial message before throwing, but that message
                // is not attached to the exception.
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                builder.buildMessage();
                throw exception;
            } catch (IOException e3) {
                // Any other I/O error is wrapped with its message and cause kept.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildMessage();
                throw exception;
            }
            return builder.buildMessage();
        } catch (Throwable thrown) {
            // Catching Throwable sends every failure, checked or not, through rethrow with its
            // original type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so this cast is never checked and
        // the original throwable is thrown as is. The RuntimeException return type lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
