package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Builds a message from a coded stream. Every parse failure leaves as InvalidProtocolBufferException, except the conversions
 * done by the nested calls themselves.
 */
public final class MessageParser62 extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            cvb.c.getClass();
            zub messageBuilder = new zub();

            try {
                messageBuilder.d(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Every failure path calls messageBuilder.a() before rethrowing, so that call
                // happens whether parsing succeeds or not.
                messageBuilder.a();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                messageBuilder.a();
                throw exception;
            } catch (IOException e) {
                // A plain IO failure is wrapped in InvalidProtocolBufferException, keeping its message and cause.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                messageBuilder.a();
                throw exception;
            }

            return messageBuilder.a();
        } catch (Throwable throwable) {
            // The exception is rethrown unchanged, so checked exceptions escape even though the
            // method declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
