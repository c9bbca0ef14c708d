/*
 * Parses a protobuf message by merging a CodedInputStream into a fresh ProtoMessageBuilder and
 * returning its partial build, so missing required fields do not fail the parse. Parse failures
 * surface as InvalidProtocolBufferException: uninitialized-message errors and plain IO errors are
 * converted to it first. The result leaves through sneakyThrow, because parsePartialFrom declares
 * no checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class LiteMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ProtoMessage.DEFAULT_INSTANCE).getClass();
            ProtoMessageBuilder builder = new ProtoMessageBuilder();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFrom(inputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException e) {
                // Wraps a plain IO failure and keeps it as the cause.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable throwable) {
            // Checked exceptions reach callers unchanged at run time, though this method declares
            // none.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to an erased type parameter is not checked, so any throwable passes; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
