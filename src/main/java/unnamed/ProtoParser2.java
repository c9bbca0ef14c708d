/*
 * Parser that builds a StringListMessage by reading a coded stream into a new
 * StringListMessageBuilder. Protocol, uninitialized-message and I/O failures all surface as
 * InvalidProtocolBufferException, each after a call to build. The checked exception passes through
 * rethrowUnchecked, so it can escape a method that does not declare it.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            StringListMessage.DEFAULT_INSTANCE.getClass();
            StringListMessageBuilder builder = new StringListMessageBuilder();
            try {
                builder.readFromStream(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.build();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                builder.build();
                throw exception;
            } catch (IOException e3) {
                // A plain I/O error is wrapped with its message, and the original is kept as the
                // cause.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.build();
                throw exception;
            }
            return builder.build();
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
