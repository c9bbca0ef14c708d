/*
 * Protobuf parser that reads a RepeatedIntMessage from a coded stream into a fresh builder and
 * returns the built message. It converts every read failure into an
 * InvalidProtocolBufferException, then rethrows that exception unchecked through sneakyThrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser14 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // makes sure the message class is initialized
            RepeatedIntMessage.DEFAULT_INSTANCE.getClass();
            RepeatedIntBuilder builder = new RepeatedIntBuilder();
            try {
                // Three failure kinds are handled: protobuf errors are rethrown as they are,
                // uninitialized-message errors are converted, and other I/O errors are wrapped
                // with their message and cause.
                builder.readFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // build() runs before each rethrow, and its return value is discarded.
                builder.build();
                throw e;
            } catch (UninitializedMessageException e) {
                // An UninitializedMessageException is turned into a InvalidProtocolBufferException through e.asInvalidProtocolBufferException().
                InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
                builder.build();
                throw parseException;
            } catch (IOException e2) {
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e2.getMessage(), e2);
                builder.build();
                throw parseException;
            }
            return builder.build();
        } catch (Throwable thrown) {
            // parsePartialFrom declares no checked exceptions, so sneakyThrow rethrows the caught
            // throwable unchanged without the compiler requiring a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as it is; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
