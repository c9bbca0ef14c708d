package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser63 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        // Even when parsing fails, the partial message is still built before the exception is
        // rethrown.
        try {
            ((Object) RecordMessage.DEFAULT_INSTANCE).getClass();
            RecordBuilder builder = new RecordBuilder();
            try {
                if (false) {
                    throw (ParseException2) null;
                }
                builder.readFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                // A missing required field is turned into a ParseException2.
                ParseException2 exception = e.a();
                builder.buildMessage();
                throw exception;
            } catch (IOException e) {
                ParseException2 exception = new ParseException2(e.getMessage(), e);
                builder.buildMessage();
                throw exception;
            }
            return builder.buildMessage();
        } catch (Throwable thrown) {
            // Checked exceptions pass through unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
