/*
 * Parses a ProtoMessage13 from a protobuf stream by merging into a fresh builder and returning its
 * partial build, so required fields are not checked. Every failure ends as an
 * InvalidProtocolBufferException: I/O errors are wrapped and uninitialized-message errors are
 * converted. The checked exception then leaves through rethrowUnchecked, because parsePartialFrom
 * declares no checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser36 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream chunk, ExtensionRegistryLite errorCodeRegistry) {
        ProtoMessage13Builder builder;
        try {
            Object obj = ProtoMessage13.DEFAULT_INSTANCE;
            // Reading DEFAULT_INSTANCE makes ProtoMessage13 finish its static setup before a
            // builder is created.
            obj.getClass();
            builder = new ProtoMessage13Builder();
            try {
                builder.mergeFrom(chunk, errorCodeRegistry);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException a2 = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw a2;
            } catch (IOException e3) {
                // Wrapping keeps the original IOException as the cause and reuses its message.
                InvalidProtocolBufferException e4 = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw e4;
            }
            return builder.buildPartial();
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown as is rather than wrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing a
     * checked exception here. The RuntimeException return type lets callers write throw in front
     * of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
