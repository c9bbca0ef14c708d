package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses a DataMessage from a protobuf stream.
 */
public final class DataParser extends MessageParserBase {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            DataMessage.defaultInstance.getClass();
            DataMessageBuilder builder = new DataMessageBuilder();
            try {
                // Every failure path runs buildMessage before rethrowing. IOException is wrapped
                // into InvalidProtocolException and keeps its message and cause.
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolException e) {
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolException invalidProtocolException = e.a();
                builder.buildMessage();
                throw invalidProtocolException;
            } catch (IOException e) {
                InvalidProtocolException invalidProtocolException = new InvalidProtocolException(e.getMessage(), e);
                builder.buildMessage();
                throw invalidProtocolException;
            }
            return builder.buildMessage();
        } catch (Throwable thrown) {
            // Any throwable from above, checked or not, leaves unchanged despite the empty throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
