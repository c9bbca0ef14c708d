package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class SecondaryMessageParser2 extends MessageParser {
    @Override
    public final Object parsePartial(CodedInputStream input, ExtensionRegistryLite extensions) {
        try {
            SecondaryMessageBuilder builder = new SecondaryMessageBuilder();
            try {
                // mergeFromStream does not declare its checked exceptions; this lets the catches below compile
                if (false) {
                    throw (ParseException2) null;
                }
                builder.mergeFromStream(input, extensions);
            } catch (ParseException2 e2) {
                builder.buildResult();
                throw e2;
            } catch (UninitializedMessageException e3) {
                ParseException2 converted = e3.a();
                builder.buildResult();
                throw converted;
            } catch (IOException e4) {
                ParseException2 wrapped = new ParseException2(e4.getMessage(), e4);
                builder.buildResult();
                throw wrapped;
            }
            return builder.buildResult();
        } catch (Throwable thrown) {
            // Everything is rethrown unchecked, so callers can receive ParseException2 and other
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
