/*
 * Parses a message by merging the coded input into a fresh MessageBuilder and building it, turning
 * every parse failure into InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser31 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            MessageBuilder messageBuilder = new MessageBuilder();
            try {
                messageBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // build() runs before each rethrow; if it throws, that exception propagates in
                // place of the parse failure.
                messageBuilder.build();
                throw e;
            } catch (UninitializedMessageException e) {
                // Missing required fields come out as InvalidProtocolBufferException, like other
                // parse errors.
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                messageBuilder.build();
                throw exception;
            } catch (IOException e) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                messageBuilder.build();
                throw exception;
            }
            return messageBuilder.build();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parse failures without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original throwable is thrown as is.
        throw (T) thrown;
    }
}
