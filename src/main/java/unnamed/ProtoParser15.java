/*
 * Parses one ParsedMessage from a protobuf stream through a fresh builder and returns it even when
 * required fields are missing. Read failures surface as InvalidProtocolBufferException, which is
 * rethrown through sneakyThrow so the checked exception passes out unchanged.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parser that reads {@link ParsedMessage} instances from a coded input stream.
 */
public final class ProtoParser15 
        extends AbstractParser {

    @Override
    public final Object parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        try {
            // Each call starts from an empty builder taken from the default instance, so parses
            // share no state.
            OneofBuilder2 builder = 
                    ParsedMessage.DEFAULT_INSTANCE.newBuilderForType();

            try {
                builder.mergeFromStream(input, 
                        extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partial message is built before rethrowing, and its result is discarded.
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                // Uninitialized-message and I/O errors are rethrown as InvalidProtocolBufferException. Parse
                // errors pass through unchanged.
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException e) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(
                        e.getMessage(), e);
                builder.buildPartial();
                throw exception;
            }

            // buildPartial skips the required-field check that build would make.
            return builder.buildPartial();
        } catch (Throwable error) {
            // Catches everything so that checked exceptions can leave through sneakyThrow
            // unchanged.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
