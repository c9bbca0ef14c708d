/*
 * Parses a ProtoMessage by merging the stream into a new builder and returning buildPartial, so a
 * message missing required fields is still returned. Protocol, uninitialized-message and I/O
 * failures are each turned into an InvalidProtocolException before being rethrown, and sneakyThrow
 * passes any throwable on without declaring it.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ProtoMessage.DEFAULT_INSTANCE).getClass();
            ProtoMessageBuilder builder = new ProtoMessageBuilder();
            try {
                if (false) {
                    throw (InvalidProtocolException) null;
                }
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolException exception = e.a();
                builder.buildPartial();
                throw exception;
            } catch (IOException e) {
                // An I/O failure is wrapped with its message and kept as the cause.
                InvalidProtocolException exception = new InvalidProtocolException(e.getMessage(), e);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked, so any Throwable is rethrown as is; the method never returns
     * normally, and its return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
