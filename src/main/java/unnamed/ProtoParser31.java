package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser31 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            MessageBuilder messageBuilder = new MessageBuilder();
            try {
                messageBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                messageBuilder.build();
                throw e;
            } catch (UninitializedMessageException e) {
                ParseException2 exception = e.a();
                messageBuilder.build();
                throw exception;
            } catch (IOException e) {
                ParseException2 exception = new ParseException2(e.getMessage(), e);
                messageBuilder.build();
                throw exception;
            }
            return messageBuilder.build();
        } catch (Throwable thrown) {
            // Lets the checked exceptions above escape even though this override does not declare
            // them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parse failures without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
