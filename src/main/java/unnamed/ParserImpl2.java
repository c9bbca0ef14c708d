/*
 * Parses a ParsedMessage from a CodedInputStream through a fresh ParsedMessageBuilder. Every
 * failure comes out as an InvalidProtocolBufferException, which is rethrown without a throws
 * clause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ParserImpl2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Reading the static DEFAULT_INSTANCE makes sure ParsedMessage is loaded and
            // initialized before its builder is created.
            ParsedMessage.DEFAULT_INSTANCE.getClass();
            ParsedMessageBuilder builder = new ParsedMessageBuilder();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException parseException) {
                builder.buildPartial();
                throw parseException;
            } catch (UninitializedMessageException e) {
                // A missing required field becomes an InvalidProtocolBufferException, which keeps
                // the parser's declared error type.
                InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e) {
                // Any other IOException is wrapped with its message and cause, so callers handle a
                // single protobuf exception type.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw parseException;
            }
            return builder.buildPartial();
        } catch (Throwable throwable) {
            // Rethrows a checked exception unchanged even though this method declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable passes through without a
     * ClassCastException.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
