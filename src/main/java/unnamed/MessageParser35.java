/*
 * A protobuf parser that merges the input into a fresh Builder and returns buildPartial(), so a
 * message with unset required fields is returned rather than rejected. Every failure during
 * merging becomes an InvalidProtocolBufferException, which is rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser35 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        Builder builder = new Builder();
        try {
            builder.mergeFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw MessageParser35.<RuntimeException>sneakyThrow(e);
        }
        catch (UninitializedMessageException e) {
            // An uninitialized message is reported as the same exception type as a malformed
            // stream.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw MessageParser35.<RuntimeException>sneakyThrow(exception);
        }
        catch (IOException e) {
            // Plain I/O errors are wrapped with the original kept as the cause.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw MessageParser35.<RuntimeException>sneakyThrow(exception);
        }
        return builder.buildPartial();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
