package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class PrimaryMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions) {
        try {
            PrimaryMessageBuilder builder = new PrimaryMessageBuilder();
            try {
                // mergeFromStream does not declare its checked exceptions; this lets the catches below compile
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromStream(input, extensions);
            } catch (InvalidProtocolBufferException e2) {
                builder.buildResult();
                throw e2;
            } catch (UninitializedMessageException e3) {
                InvalidProtocolBufferException converted = e3.asInvalidProtocolBufferException();
                builder.buildResult();
                throw converted;
            } catch (IOException e4) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e4.getMessage(), e4);
                builder.buildResult();
                throw wrapped;
            }
            return builder.buildResult();
        } catch (Throwable thrown) {
            // Everything is rethrown unchecked, so callers can receive InvalidProtocolBufferException and other
            // exceptions without a throws clause. sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
