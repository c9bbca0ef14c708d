/*
 * Protobuf parser that merges the stream into a new Builder and returns buildPartial, so required
 * fields are not checked. Every parse failure is turned into an InvalidProtocolBufferException: an
 * uninitialized message is converted, another IOException is wrapped with its message and cause.
 * The exception leaves through an unchecked rethrow because this override declares no checked
 * exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class PartialMessageParser extends AbstractParser {
    public PartialMessageParser() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            Builder builder = new Builder();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e2) {
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e2.getMessage(), e2);
                builder.buildPartial();
                throw parseException;
            }
            return builder.buildPartial();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
