/*
 * Protobuf parser that reads one message through a fresh MessageBuilder18. Each caught failure
 * surfaces as InvalidProtocolBufferException: malformed data is rethrown unchanged, a missing
 * required field is converted, and any other IOException is wrapped with its message. buildMessage
 * is called on every caught path before rethrowing.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser34 extends AbstractParser {
    public MessageParser34() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            MessageBuilder18 newBuilder = new MessageBuilder18();
            try {
                newBuilder.mergeFromStream(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                newBuilder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
                newBuilder.buildMessage();
                throw parseException;
            } catch (IOException e) {
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
                newBuilder.buildMessage();
                throw parseException;
            }
            return newBuilder.buildMessage();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
