package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser14 extends AbstractParser {

    /**
     * IO failures surface as InvalidProtocolBufferException with the original message and cause. Uninitialized
     * messages are converted the same way. Other throwables pass through unchanged.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            MessageBuilder13 builder = new MessageBuilder13();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException converted = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw converted;
            } catch (IOException e) {
                // Wrapping keeps the IOException as the cause, so the underlying failure stays
                // visible.
                InvalidProtocolBufferException converted = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw converted;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // Everything caught above is rethrown unchanged, including InvalidProtocolBufferException, with no
            // extra wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
