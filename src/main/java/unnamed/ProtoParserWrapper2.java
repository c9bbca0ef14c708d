/*
 * Parses a protobuf message into a ProtoMessageBuilder and returns the partially built result.
 * Every failure path calls buildPartial and then raises an InvalidProtocolBufferException. IO
 * errors are wrapped and uninitialized-message errors are converted first. Whatever escapes is
 * rethrown unchecked, because the overridden method declares no checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParserWrapper2 extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            ProtoMessageBuilder builder = new ProtoMessageBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                // The uninitialized-message error is turned into a parse error so callers see one
                // exception type.
                InvalidProtocolBufferException parseError = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseError;
            } catch (IOException e3) {
                // Plain IO failures are wrapped, keeping the original message and cause.
                InvalidProtocolBufferException parseError = new InvalidProtocolBufferException(e3.getMessage(), e3);
                builder.buildPartial();
                throw parseError;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
