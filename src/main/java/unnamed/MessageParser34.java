package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser34 extends ParserBase {
    public MessageParser34() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            MessageBuilder18 newBuilder = new MessageBuilder18();
            try {
                newBuilder.mergeFromStream(input, extensionRegistry);
            } catch (ParseException2 e) {
                newBuilder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                ParseException2 parseException = e.a();
                newBuilder.buildMessage();
                throw parseException;
            } catch (IOException e) {
                ParseException2 parseException = new ParseException2(e.getMessage(), e);
                newBuilder.buildMessage();
                throw parseException;
            }
            return newBuilder.buildMessage();
        } catch (Throwable thrown) {
            // Checked exceptions pass through unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
