/*
 * Parses a message by reading the stream into a new ParsedMessageBuilder and returning
 * buildResult(). Read errors, uninitialized-message errors and other IOExceptions all become an
 * InvalidProtocolBufferException. buildResult() is still called before that exception is rethrown
 * unchecked, because this override declares no checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser11 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream cis, ExtensionRegistryLite er) {
        try {
            ParsedMessageBuilder builder = new ParsedMessageBuilder();
            try {
                builder.readFrom(cis, er);
            } catch (InvalidProtocolBufferException e) {
                builder.buildResult();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException error = e2.asInvalidProtocolBufferException();
                builder.buildResult();
                throw error;
            } catch (IOException e3) {
                InvalidProtocolBufferException error = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildResult();
                throw error;
            }
            return builder.buildResult();
        } catch (Throwable t) {
            // Every throwable, including the InvalidProtocolBufferException built above, leaves
            // unchanged rather than wrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so no ClassCastException occurs and thrown propagates with
        // its own type. No RuntimeException is ever returned.
        throw (T) thrown;
    }
}
