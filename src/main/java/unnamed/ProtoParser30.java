/*
 * Protobuf parser that merges a CodedInputStream into a ParsedMessageBuilder and returns the built
 * result. Each read failure leaves as an InvalidProtocolBufferException. The outer catch rethrows
 * any throwable unchanged, though the method declares no checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser30 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            Object defaultInstance = ParsedMessage.defaultInstance;
            ParsedMessageBuilder builder = new ParsedMessageBuilder();
            try {
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildResult();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A missing required field is reported through the library's own conversion to
                // InvalidProtocolBufferException.
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                builder.buildResult();
                throw exception;
            } catch (IOException e3) {
                // Other I/O failures are wrapped, keeping the original message and cause.
                InvalidProtocolBufferException parseException2 = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildResult();
                throw parseException2;
            }
            return builder.buildResult();
        } catch (Throwable thrown) {
            // rethrow's unchecked generic cast lets a checked exception propagate as it is; its
            // RuntimeException return type only keeps this throw statement valid.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
