/*
 * A protobuf parser that merges a stream into a fresh ParsedMessageBuilder and returns
 * buildPartial(). Required fields are therefore not checked on success. Parsing errors are
 * converted to InvalidProtocolBufferException, and buildPartial is called before the exception is
 * thrown.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class GeneratedParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ParsedMessageBuilder builder = new ParsedMessageBuilder();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // Missing required fields surface as an UninitializedMessageException. That
                // exception is converted so callers see only one exception type.
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                // Other I/O failures are wrapped in InvalidProtocolBufferException, keeping the original message
                // and cause.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // parsePartialFrom declares no checked exceptions, so any Throwable, including
            // InvalidProtocolBufferException, is rethrown unchecked. The call never returns; the
            // throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
