/*
 * Parses a ProtoMessage from a protobuf stream by merging into a builder of the default instance.
 * It returns the buildPartial result, which skips the required-field check, so a message with
 * unset required fields is still returned.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser6 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            MessageBuilder builder = ProtoMessage.DEFAULT_INSTANCE.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e2) {
                // buildPartial only freezes whatever was merged before the failure. Its result is
                // discarded and the original exception is rethrown.
                builder.buildPartial();
                throw e2;
            } catch (UninitializedMessageException e3) {
                // A missing required field is converted to InvalidProtocolBufferException, so
                // callers see one parse exception type.
                InvalidProtocolBufferException invalidProtocolBufferException = e3.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw invalidProtocolBufferException;
            } catch (IOException e4) {
                // Other I/O failures are wrapped, so callers only ever see InvalidProtocolBufferException or
                // an unchecked error.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e4.getMessage(), e4);
                builder.buildPartial();
                throw parseException;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // Rethrows the caught Throwable itself, unwrapped. The generic cast lets a checked
            // exception leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parse exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
