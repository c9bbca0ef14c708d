/*
 * Parses a PayloadMessage from a protobuf CodedInputStream by merging the input into a fresh
 * MessageBuilder and returning its build() result. Every failure while merging leaves as an
 * InvalidProtocolException, and build() is called on the partly filled builder before each
 * rethrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser extends ParserBase {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            PayloadMessage payloadMessage = PayloadMessage.defaultInstance;
            // Dereferencing the default instance makes a null one fail here before parsing starts.
            payloadMessage.getClass();
            MessageBuilder messageBuilder = new MessageBuilder();
            try {
                messageBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolException e) {
                messageBuilder.build();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolException invalid = e2.a();
                messageBuilder.build();
                throw invalid;
            } catch (IOException e3) {
                // Plain IOExceptions are wrapped, keeping their message and cause.
                InvalidProtocolException invalid = new InvalidProtocolException(e3.getMessage(), e3);
                messageBuilder.build();
                throw invalid;
            }
            return messageBuilder.build();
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
