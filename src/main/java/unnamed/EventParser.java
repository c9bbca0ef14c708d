/*
 * Parses one event message by merging the stream into a new EventBuilder and returning
 * buildPartial, so required fields are not enforced. Invalid data, uninitialized messages and
 * plain IOExceptions all end up as InvalidProtocolBufferException, each preceded by a partial
 * build. The checked exception is rethrown without a throws clause through sneakyThrow.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class EventParser
        extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistry) {
        try {
            EventBuilder builder = new EventBuilder();
            try {
                builder.mergeFrom(codedInputStream, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partial build is computed and dropped before the original exception is
                // rethrown as is.
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e) {
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw parseException;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // Receives the exceptions raised inside the try as well and rethrows them unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
