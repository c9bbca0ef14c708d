package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser19 extends AbstractParser {

    @SuppressWarnings("unchecked") @Override public final Object parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            ProtoMessageBuilder builder = new ProtoMessageBuilder();
            try {
                builder.mergeFromStream(input, extensionRegistry);
            } catch (ParseException2 e) {
                builder.build();
                throw e;
            } catch (UninitializedMessageException e) {
                ParseException2 exception = e.a();
                builder.build();
                throw exception;
            } catch (IOException e) {
                ParseException2 exception = new ParseException2(e.getMessage(), e);
                builder.build();
                throw exception;
            }
            return builder.build();
        } catch (Throwable thrown) {
            // Any Throwable, including the ParseException2 above, propagates unchanged. The throw
            // keyword is never reached because sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
