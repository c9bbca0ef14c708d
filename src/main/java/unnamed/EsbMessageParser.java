/*
 * Parses an EsbMessage by merging the coded input into a fresh EsbMessage4 builder and then
 * building it. Each parse failure is thrown as an InvalidProtocolBufferException, with no throws
 * clause, through sneakyThrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class EsbMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            EsbMessage defaultInstance = EsbMessageDefaults.defaultInstance;
            // Reading the static field initializes EsbMessageDefaults, and getClass throws
            // NullPointerException if the default instance is null.
            defaultInstance.getClass();
            EsbMessage4 builder = new EsbMessage4();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                // Partial build before rethrowing
                builder.build();
                throw invalidProtocolBufferException;
            } catch (UninitializedMessageException exception) {
                InvalidProtocolBufferException converted = exception.asInvalidProtocolBufferException();
                builder.build();
                throw converted;
            } catch (IOException e) {
                InvalidProtocolBufferException converted = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.build();
                throw converted;
            }
            return builder.build();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts rethrowing a
        // checked Throwable; the method never returns, and its return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
