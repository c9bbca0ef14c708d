/*
 * A protobuf parser that merges the stream into a new WrapperMessageBuilder and returns its
 * partial build, so missing required fields do not fail the parse. Every error leaves as an
 * InvalidProtocolBufferException or unchanged, and is rethrown unchecked through rethrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoMessageParser8 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            WrapperMessageBuilder builder = new WrapperMessageBuilder();
            try {
                // Every failure path calls buildPartial before the error leaves this method. An
                // IOException is wrapped in InvalidProtocolBufferException, keeping its message and cause.
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A missing-required-field error is turned into the protobuf parse exception type
                // before it is thrown.
                InvalidProtocolBufferException parseException2A = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException2A;
            } catch (IOException e3) {
                InvalidProtocolBufferException parseException2 = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw parseException2;
            }
            // buildPartial skips the initialization check that build performs, so a message with
            // unset required fields is still returned.
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // Any throwable, including those thrown just above, passes through unchanged, because
            // rethrow only casts it.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked parse errors without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown whatever its type and
        // no value is ever returned.
        throw (T) thrown;
    }
}
