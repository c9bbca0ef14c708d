/*
 * Parses a StatsMessage from a protobuf stream with a StatsMessageBuilder and returns the partly
 * built message, which may lack required fields. Failures become InvalidProtocolBufferException
 * where possible. rethrow lets that checked exception leave a method that declares no exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser7 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            ((Object) StatsMessage.DEFAULT_INSTANCE).getClass();
            StatsMessageBuilder builder = new StatsMessageBuilder();
            try {
                // keeps the catch clause for InvalidProtocolBufferException valid
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromStream(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Each failure path calls buildPartial before throwing.
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                // Missing required fields are reported as an InvalidProtocolBufferException.
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException e) {
                // Plain I/O errors become InvalidProtocolBufferException, keeping the message and the
                // cause.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, whether checked or not.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without being declared; the
     * RuntimeException return type only allows callers to write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
