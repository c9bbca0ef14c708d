/*
 * Protobuf parser that fills a fresh MessageBuilder from the stream and returns buildPartial's
 * result, so required fields may be missing. Every read failure leaves as
 * InvalidProtocolBufferException. Uninitialized-message errors are converted with
 * asInvalidProtocolBufferException, and other IOExceptions are wrapped with their message.
 * sneakyThrow lets these checked exceptions escape parsePartialFrom, which declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoMessageParser7 extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) {
        try {
            // getClass throws NullPointerException if Defaults.INSTANCE is null, and the access
            // ensures the Defaults class is initialized before building.
            Defaults.INSTANCE.getClass();
            MessageBuilder messageBuilder = new MessageBuilder();
            try {
                messageBuilder.mergeFrom(codedInput, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The built message is discarded. If buildPartial itself throws, that exception replaces
                // e.
                messageBuilder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // Converted before buildPartial is called, so the thrown exception is the one
                // derived from the parse failure.
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                messageBuilder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                // The plain IOException keeps its message and becomes the cause.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
                messageBuilder.buildPartial();
                throw exception;
            }
            return messageBuilder.buildPartial();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
