package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class AltMessageParser2 extends MessageParserBase {
    @Override
    public final Object parseMessage(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            ((Object) ParsedRecordDefaults.INSTANCE).getClass();
            ParsedRecordBuilder builder = new ParsedRecordBuilder();
            try {
                // keeps the parse exception handler reachable for the compiler
                if (false) {
                    throw (ProtoParseException) null;
                }
                builder.readFrom(stream, registry);
            } catch (ProtoParseException e) {
                // buildMessage runs on each failure path too, but only the exception reaches the
                // caller.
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
