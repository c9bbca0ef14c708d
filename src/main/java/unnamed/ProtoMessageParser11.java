/*
 * Parser that builds a message by merging a coded stream into a fresh mutable message and
 * returning its partial build, so required fields are not enforced. Every parse failure surfaces
 * as InvalidProtocolBufferException: uninitialized-message errors are converted, and plain IO
 * errors are wrapped with their message and cause. The outer catch rethrows through sneakyThrow,
 * so these checked exceptions escape a method that does not declare them.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoMessageParser11 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Touches the default instance so that its class is initialized.
            ProtoMessage11.DEFAULT.getClass();
            MutableProtoMessage11 message = new MutableProtoMessage11();
            try {
                message.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Builds the partial message before rethrowing, as in the other failure branches
                // below.
                message.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // Converts the missing-required-fields error into the parse exception type.
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                message.buildPartial();
                throw exception;
            } catch (IOException e3) {
                // Wraps a low-level read error, keeping its message and cause.
                InvalidProtocolBufferException uninitializedMessageException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                message.buildPartial();
                throw uninitializedMessageException;
            }
            // Returns the merged message without checking required fields.
            return message.buildPartial();
        } catch (Throwable thrown) {
            // Nothing is swallowed here: every throwable, checked or not, passes through
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parse exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
