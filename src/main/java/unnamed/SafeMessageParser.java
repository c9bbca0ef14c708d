/*
 * Parses a ParsedMessage from the stream and returns the result of buildPartial, so input that
 * lacks required fields still parses. Checked exceptions leave through sneakyThrow even though the
 * method declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class SafeMessageParser
extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ParsedMessageProto.DEFAULT_INSTANCE).getClass();
            // Reading DEFAULT_INSTANCE initializes ParsedMessageProto before parsing begins, and
            // getClass throws NullPointerException if the instance is null.
            ParsedMessage parsedMessage = new ParsedMessage();
            // Every failure ends as a InvalidProtocolBufferException after buildPartial runs. An IOException
            // keeps its message and cause.
            try {
                // Never runs; lets the checked exceptions below be caught.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                parsedMessage.mergeFrom(codedInputStream, extensionRegistryLite);
            }
            catch (InvalidProtocolBufferException parseException2) {
                // buildPartial runs before the rethrow, and its result is not attached to the
                // exception.
                parsedMessage.buildPartial();
                throw parseException2;
            }
            catch (UninitializedMessageException uninitializedMessageException) {
                // Converts the missing-required-fields error into the parser's exception type.
                InvalidProtocolBufferException parseException = uninitializedMessageException.asInvalidProtocolBufferException();
                parsedMessage.buildPartial();
                throw parseException;
            }
            catch (IOException iOException) {
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(iOException.getMessage(), iOException);
                parsedMessage.buildPartial();
                throw parseException;
            }
            // On success the message is returned without an isInitialized check.
            return parsedMessage.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
