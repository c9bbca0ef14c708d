package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses a StatsMessage; any failure comes out as its original exception type, rethrown unchecked.
 */
public final class ProtoParser7 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        // DEFAULT_INSTANCE is dereferenced first, so a null default fails before any input is
        // read.
        try {
            ((Object) StatsMessage.DEFAULT_INSTANCE).getClass();
            StatsMessageBuilder builder = new StatsMessageBuilder();
            try {
                // keeps the catch clause for InvalidProtoException valid
                if (false) {
                    throw (InvalidProtoException) null;
                }
                // Every failure path builds the partial message before rethrowing; that built
                // value is discarded.
                builder.mergeFromStream(input, extensionRegistry);
            } catch (InvalidProtoException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtoException exception = e.a();
                builder.buildPartial();
                throw exception;
            } catch (IOException e) {
                // Plain I/O errors become InvalidProtoException, keeping the message and the
                // cause.
                InvalidProtoException exception = new InvalidProtoException(e.getMessage(), e);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets checked exceptions pass through unwrapped; callers write throw
     * rethrow(...) so the branch ends for the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
