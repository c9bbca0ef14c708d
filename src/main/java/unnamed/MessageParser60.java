package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser60 extends MessageParserBase {
    @Override
    public final Object parseMessage(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            ((Object) ParsedMessageDefaults.INSTANCE).getClass();
            ParsedMessageBuilder builder = new ParsedMessageBuilder();
            try {
                // keeps the parse exception handler reachable for the compiler
                if (false) {
                    throw (ProtoParseException) null;
                }
                builder.readFrom(stream, registry);
            } catch (ProtoParseException e) {
                // The partial state is built into a message before rethrowing; that result is not
                // attached to the exception.
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                ProtoParseException parseException = e.a();
                builder.buildMessage();
                throw parseException;
            } catch (IOException e) {
                ProtoParseException parseException = new ProtoParseException(e.getMessage(), e);
                builder.buildMessage();
                throw parseException;
            }
            return builder.buildMessage();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
