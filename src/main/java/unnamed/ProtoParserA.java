/*
 * Parses a MessageA from a coded stream without checking required fields: the stream is merged
 * into a new MessageABuilder, and buildPartial produces the result. Merge errors come out as
 * InvalidProtocolBufferException: an uninitialized-message error is converted, and any other
 * IOException is wrapped with its message and cause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParserA extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Reading the static default instance forces MessageA's class to initialize before the
            // builder is made.
            MessageA.DEFAULT_INSTANCE.getClass();
            MessageABuilder builder = new MessageABuilder();
            try {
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
        } catch (Throwable t) {
            // The method declares no checked exceptions, so sneakyThrow rethrows whatever was
            // caught without wrapping it.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
