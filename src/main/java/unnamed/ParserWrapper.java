/*
 * Protobuf parser that reads a message through a fresh ParsedMessageBuilder and returns its
 * partial build. Read failures become InvalidProtocolBufferException, and sneakyThrow lets them
 * leave a method that declares no checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ParserWrapper extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ParsedMessageBuilder builder = new ParsedMessageBuilder();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // A partial build is made on every failure path before rethrowing; its result is
                // not kept.
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                // Uninitialized-message and IO failures are converted to InvalidProtocolBufferException, and the
                // IO cause is kept.
                InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e) {
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw parseException;
            }
            // Required fields are not checked here; AbstractParser's parseFrom methods check the
            // result after this returns.
            return builder.buildPartial();
        } catch (Throwable t) {
            // Every failure, including the InvalidProtocolBufferException thrown above, leaves
            // unwrapped, with no checked declaration needed.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
