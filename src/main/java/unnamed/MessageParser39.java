/*
 * Parses a ProtoMessage by merging the coded input into a new builder and returning buildPartial,
 * so the result may lack required fields. Every failure leaves as an
 * InvalidProtocolBufferException: an uninitialized-message error is converted, any other
 * IOException is wrapped with its message, and buildPartial is still called before the exception
 * is rethrown. sneakyThrow lets that checked exception escape parsePartialFrom even though the
 * method does not declare it.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser39 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        try {
            // The getClass call only throws if DEFAULT_INSTANCE is null.
            ProtoMessage.DEFAULT_INSTANCE.getClass();
            ProtoMessageBuilder builder = new ProtoMessageBuilder();
            try {
                builder.mergeFrom(input, registry);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e3) {
                InvalidProtocolBufferException parseException2 = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw parseException2;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
