package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser26 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) OptionMessage.DEFAULT_INSTANCE).getClass();
            OptionMessageBuilder builder = new OptionMessageBuilder();
            try {
                // lets the checked catches below compile
                if (false) {
                    throw (ParseException2) null;
                }
                // Every failure path builds the partial message before rethrowing. Missing
                // required fields become a ParseException2, and other IOExceptions are wrapped
                // with their message.
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (ParseException2 e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                ParseException2 exception = e2.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                ParseException2 exception = new ParseException2(e3.getMessage(), e3);
                builder.buildPartial();
                throw exception;
            }
            // On success the message is returned even if required fields are unset.
            return builder.buildPartial();
        } catch (Throwable th) {
            // Checked exceptions leave undeclared through sneakyThrow, which always throws.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
