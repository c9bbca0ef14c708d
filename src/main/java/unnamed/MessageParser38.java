package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses a RecordMessage without checking that required fields are set.
 */
public final class MessageParser38 extends MessageParserBase {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        // Every failure leaves as ParseException2, or as whatever other throwable occurs.
        try {
            Builder builder = RecordMessage.DEFAULT.newBuilder();
            try {
                builder.mergeFromStream(input, registry);
            } catch (ParseException2 e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                ParseException2 exception = e.a();
                builder.buildPartial();
                throw exception;
            } catch (IOException ioe) {
                // Wraps I/O failures so the original exception is kept as the cause.
                ParseException2 exception = new ParseException2(ioe.getMessage(), ioe);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without declaring them in the signature.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
