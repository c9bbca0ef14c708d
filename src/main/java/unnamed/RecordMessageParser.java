/*
 * Parses a record message from a protobuf coded stream by merging into a fresh builder and
 * returning its partial build, so required fields are not enforced on success. Every failure
 * surfaces as InvalidProtocolBufferException, rethrown without a checked-exception declaration.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RecordMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) RecordMessage.DEFAULT_INSTANCE).getClass();
            RecordMessageBuilder builder = new RecordMessageBuilder();
            try {
                // Lets the compiler accept the checked exception handlers below.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromStream(codedInputStream, extensionRegistryLite);
            }
            catch (InvalidProtocolBufferException parseException) {
                // Every failure path builds the partial message first and then rethrows a
                // InvalidProtocolBufferException. The partial result is discarded.
                builder.buildPartial();
                throw parseException;
            }
            catch (UninitializedMessageException uninitializedException) {
                // A missing required field is converted into the same parse exception type as a
                // malformed stream.
                InvalidProtocolBufferException parseException = uninitializedException.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            }
            catch (IOException iOException) {
                // Plain I/O failures are wrapped with the original kept as the cause.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(iOException.getMessage(), iOException);
                builder.buildPartial();
                throw parseException;
            }
            return builder.buildPartial();
        }
        catch (Throwable throwable) {
            // Rethrows checked exceptions unchanged even though this override declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Generic erasure lets any Throwable pass the compiler's checked-exception check; the declared
     * return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
