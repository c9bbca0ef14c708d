/*
 * Parses a message from a protobuf CodedInputStream into a RecordBuilder and returns whatever
 * buildPartial produces, even when required fields are missing. Any failure from
 * RecordBuilder.parseFrom becomes an InvalidProtocolBufferException. buildPartial is still called
 * before that exception is rethrown. sneakyThrow lets these checked exceptions leave a method that
 * declares none.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class CodedParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            RecordBuilder builder = new RecordBuilder();
            try {
                // lets the checked parse exception be caught below
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.parseFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // An UninitializedMessageException is converted, so callers see one exception type
                // for both malformed and incomplete input.
                InvalidProtocolBufferException parseException = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e3) {
                // Any other I/O failure is wrapped, and the original exception is kept as the
                // cause.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw parseException;
            }
            return builder.buildPartial();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so the throwable is rethrown as it is, without wrapping.
     * The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
