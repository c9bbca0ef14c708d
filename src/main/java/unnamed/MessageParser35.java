package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Every failure path builds the partial message before rethrowing. Success returns a partial
 * message with required fields unchecked.
 */
public final class MessageParser35 extends BaseMessageParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        Builder builder = new Builder();
        try {
            builder.mergeFrom(input, extensionRegistry);
        }
        catch (ParseException2 e) {
            builder.buildPartial();
            throw e;
        }
        catch (UninitializedMessageException e) {
            // An uninitialized-message error is converted with a() and that result is thrown.
            ParseException2 exception = e.a();
            builder.buildPartial();
            throw exception;
        }
        catch (IOException e) {
            // I/O errors are wrapped, keeping the message and the cause.
            ParseException2 exception = new ParseException2(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
        }
        return builder.buildPartial();
    }
}
