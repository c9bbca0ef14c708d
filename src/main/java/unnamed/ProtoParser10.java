/*
 * Parses one message from a protobuf coded stream using ProtoStringListBuilder.
 * Uninitialized-message and I/O failures are mapped to ProtocolParseException. Each failure path
 * still calls build on the partly filled builder before throwing. The outer catch rethrows
 * unchecked, so parseMessage needs no throws clause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser10 extends MessageParser {
    @Override
    public final Object parseMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ProtoStringListBuilder builder = new ProtoStringListBuilder();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ProtocolParseException e) {
                builder.build();
                throw e;
            } catch (UninitializedMessageException e) {
                ProtocolParseException exception = e.asInvalidProtocolBufferException();
                builder.build();
                throw exception;
            } catch (IOException e) {
                // I/O errors become the same exception type as parse errors, keeping the original
                // exception as cause.
                ProtocolParseException exception = new ProtocolParseException(e.getMessage(), e);
                builder.build();
                throw exception;
            }
            return builder.build();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
