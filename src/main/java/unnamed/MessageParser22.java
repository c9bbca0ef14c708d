/*
 * Protobuf parser that merges the stream into a fresh MessageState and returns whatever finish()
 * produces. Each failure path calls finish() before throwing and reports an
 * InvalidProtocolBufferException: an uninitialized message is converted with
 * asInvalidProtocolBufferException, and a plain IOException is wrapped with its message and cause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser22 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            ((Object) ParsedMessage.DEFAULT_INSTANCE).getClass();
            MessageState state = new MessageState();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                state.mergeFrom(stream, registry);
            }
            catch(InvalidProtocolBufferException exception) {
                state.finish();
                throw exception;
            }
            catch(UninitializedMessageException exception) {
                InvalidProtocolBufferException parseException = exception.asInvalidProtocolBufferException();
                state.finish();
                throw parseException;
            }
            catch(IOException exception) {
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(exception.getMessage(), exception);
                state.finish();
                throw parseException;
            }
            return state.finish();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the same throwable propagates unchanged; the
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
