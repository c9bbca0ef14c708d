/*
 * A protobuf parser that merges the input into a fresh StringPairBuilder and returns buildPartial,
 * so missing required fields do not fail the parse. Each failure in mergeFrom builds the partial
 * message before the exception is thrown, and that partial result is dropped. The outer catch
 * sends every throwable through rethrow, so the checked InvalidProtocolBufferException leaves this
 * method unwrapped, even though the method declares no checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Touches the default instance so its class is initialized before the builder is made.
            MessageDefaults.DEFAULT_INSTANCE.getClass();
            StringPairBuilder builder = new StringPairBuilder();
            try {
                // All three failure kinds reach the caller as InvalidProtocolBufferException.
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException e) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // rethrow always throws itself, so this throw never runs; it only tells the compiler
            // the method ends here.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without being declared or
        // wrapped.
        throw (T) thrown;
    }
}
