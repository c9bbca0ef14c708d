/*
 * Parses one message into a new builder and returns it without checking for missing required
 * fields. Each failure becomes an InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class TxbMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            TxbMessageBuilder txbMessageBuilder = new TxbMessageBuilder();
            try {
                // Every catch calls buildPartial before rethrowing. UninitializedMessageException
                // is converted, and IOException is wrapped with its message and cause.
                txbMessageBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                txbMessageBuilder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                txbMessageBuilder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                txbMessageBuilder.buildPartial();
                throw invalidProtocolBufferException;
            }
            return txbMessageBuilder.buildPartial();
        } catch (Throwable thrown) {
            // This lets the undeclared checked exception escape as is, with no RuntimeException
            // wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
