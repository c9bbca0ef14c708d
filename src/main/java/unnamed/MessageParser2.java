/*
 * Parses a message from a protobuf stream with a fresh ProtoMessageBuilder4, which reads the whole
 * input. It then returns what buildMessage produces. On each failure the builder is still built
 * before the exception is rethrown.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ProtoMessageBuilder4 builder = new ProtoMessageBuilder4();
            try {
                builder.readFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The builder is built even on failure, but its result is discarded and the parse
                // exception still escapes.
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A message missing required fields is reported as a protocol buffer parse error
                // instead.
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                builder.buildMessage();
                throw parseException;
            } catch (IOException e3) {
                // The I/O error becomes a InvalidProtocolBufferException and is kept as its cause.
                InvalidProtocolBufferException parseException2 = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildMessage();
                throw parseException2;
            }
            return builder.buildMessage();
        } catch (Throwable t) {
            // Checked exceptions leave through sneakyThrow because this override declares none.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
