/*
 * Parses a protobuf message from a CodedInputStream into a ProtoMessageBuilder and returns the
 * partially built result. Each parse failure leaves as an InvalidProtocolBufferException, after
 * buildPartial runs on what was read. The outer catch then rethrows any Throwable unchanged
 * through rethrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ExceptionRethrowingParser extends AbstractParser {
    @Override // unnamed.AbstractParser
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            DefaultProtoMessage defaultProtoMessage = DefaultProtoMessage.DEFAULT_INSTANCE;
            defaultProtoMessage.getClass();
            ProtoMessageBuilder builder = new ProtoMessageBuilder();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // The uninitialized-message error is turned into a InvalidProtocolBufferException before
                // rethrowing.
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e3) {
                // I/O failures are wrapped into InvalidProtocolBufferException, keeping the message and cause.
                InvalidProtocolBufferException parseException2 = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw parseException2;
            }
            return builder.buildPartial();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so this throws the original Throwable, checked or not,
     * without declaring it. It never returns, and the caller's throw only satisfies the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
