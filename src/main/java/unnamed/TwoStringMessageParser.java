/*
 * Parses a message through a fresh MessageBuilder27. On success it returns the built message. On
 * failure it still calls buildMessage, then throws an InvalidProtocolBufferException that holds
 * the cause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class TwoStringMessageParser extends AbstractParser {

    @Override
    public Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
        try {
            ParsedMessage defaultInstance = ParsedMessage.DEFAULT_INSTANCE;
            // Throws NullPointerException if the default instance is null.
            defaultInstance.getClass();

            MessageBuilder27 builder = new MessageBuilder27();

            try {
                // lets the checked catch clauses below compile
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromStream(stream, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Builds from the partly filled builder before rethrowing the original exception.
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A message with missing required fields is reported as an
                // InvalidProtocolBufferException.
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                builder.buildMessage();
                throw exception;
            } catch (IOException ioException) {
                // Any other IOException is wrapped in a InvalidProtocolBufferException that keeps its message and
                // cause.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(ioException.getMessage(), ioException);
                builder.buildMessage();
                throw exception;
            }

            // A merge without errors returns the built message.
            return builder.buildMessage();
        } catch (Throwable e) {
            // Rethrows unchecked, so callers see the protobuf exception unwrapped.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
