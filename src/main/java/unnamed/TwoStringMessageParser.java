package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class TwoStringMessageParser extends MessageParserBase {

    @Override
    public Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
        try {
            ParsedMessage defaultInstance = ParsedMessage.DEFAULT_INSTANCE;
            defaultInstance.getClass();

            MessageBuilder27 builder = new MessageBuilder27();

            try {
                // lets the checked catch clauses below compile
                if (false) {
                    throw (ParseException2) null;
                }
                // Every failure path below still calls buildMessage before rethrowing, and that
                // partial message is discarded.
                builder.mergeFromStream(stream, extensionRegistry);
            } catch (ParseException2 e) {
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e2) {
                ParseException2 exception = e2.a();
                builder.buildMessage();
                throw exception;
            } catch (IOException ioException) {
                // Any other IOException is wrapped in a ParseException2 that keeps its message and
                // cause.
                ParseException2 exception = new ParseException2(ioException.getMessage(), ioException);
                builder.buildMessage();
                throw exception;
            }

            return builder.buildMessage();
        } catch (Throwable e) {
            // Rethrows without declaring the type, so checked parse errors reach callers
            // unchanged.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
