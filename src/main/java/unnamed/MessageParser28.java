/*
 * Parses a message from a coded stream into a new MessageBuilder and returns buildPartial, so
 * missing required fields do not fail the parse. Every failure during merging becomes an
 * InvalidProtocolBufferException, and a partial build runs before it is rethrown. The outer catch
 * rethrows any throwable unchanged without declaring it.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser28 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) DefaultInstances.INSTANCE).getClass();
            MessageBuilder builder = new MessageBuilder();
            try {
                builder.mergeFrom(input, extensionRegistryLite);
            } catch (InvalidProtocolBufferException parseException2) {
                builder.buildPartial();
                throw parseException2;
            } catch (UninitializedMessageException e) {
                // An UninitializedMessageException is converted with its own
                // asInvalidProtocolBufferException method.
                InvalidProtocolBufferException parseException2 = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException2;
            } catch (IOException e2) {
                // Other I/O errors are wrapped with their message and kept as the cause.
                InvalidProtocolBufferException parseException2 = new InvalidProtocolBufferException(e2.getMessage(), e2);
                builder.buildPartial();
                throw parseException2;
            }
            return builder.buildPartial();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
