/*
 * Protobuf parser that reads a message through a fresh MessageBuilder and returns buildPartial, so
 * required-field checks are not applied to the result. Each failure during merging surfaces as
 * InvalidProtocolBufferException, and the outer catch rethrows whatever escapes without wrapping
 * it.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoParser20 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            MessageBuilder createBuilder = new MessageBuilder();
            try {
                createBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Each catch calls buildPartial on the half-merged builder before it rethrows.
                createBuilder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException invalidProtocolBufferException = e2.asInvalidProtocolBufferException();
                createBuilder.buildPartial();
                throw invalidProtocolBufferException;
            } catch (IOException e3) {
                // Plain I/O errors are wrapped, keeping their message and cause.
                InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                createBuilder.buildPartial();
                throw invalidProtocolBufferException;
            }
            return createBuilder.buildPartial();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
