/*
 * Protobuf parser that merges a stream into a fresh ProtoMessageBuilder and returns the built
 * message. Each read failure becomes an InvalidProtocolBufferException: an uninitialized message
 * is converted, and any other IOException is wrapped with its message and cause. Before
 * rethrowing, build() is still called with its result discarded, so an exception from build()
 * replaces the read error. All throwables leave through sneakyThrow unchecked.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser19 extends AbstractParser {

    @SuppressWarnings("unchecked") @Override public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            ProtoMessageBuilder builder = new ProtoMessageBuilder();
            try {
                builder.mergeFromStream(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                builder.build();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.build();
                throw exception;
            } catch (IOException e) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.build();
                throw exception;
            }
            return builder.build();
        } catch (Throwable thrown) {
            // Any Throwable, including the InvalidProtocolBufferException above, propagates unchanged. The throw
            // keyword is never reached because sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
