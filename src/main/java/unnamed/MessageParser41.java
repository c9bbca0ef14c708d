/*
 * Parses a Message41 from a protobuf coded input stream into a new Message41Builder and returns
 * buildPartial, so required fields are left unchecked. Each error path builds the partial message
 * before rethrowing as InvalidProtocolBufferException. The outer catch rethrows anything through
 * sneakyThrow, so checked exceptions escape without being declared.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser41 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) Message41.DEFAULT_INSTANCE).getClass();
            Message41Builder builder = new Message41Builder();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // A missing required field is reported as the same parse exception type as the
                // other failures.
                InvalidProtocolBufferException e = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw e;
            } catch (IOException e3) {
                // Plain IOExceptions are wrapped so callers only see InvalidProtocolBufferException, with the
                // message and cause kept.
                InvalidProtocolBufferException e = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw e;
            }
            return builder.buildPartial();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
