package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser67 extends AbstractParser {

    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        try {
            ParserDefaults defaults = ParserDefaults.INSTANCE;
            defaults.getClass();
            ParsedBuilder builder = new ParsedBuilder();
            try {
                // Lets the checked catch clauses below compile.
                if (false) {
                    throw (ParseException2) null;
                }
                builder.mergeFields(input, registry);
            } catch (ParseException2 e) {
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                ParseException2 e2 = e.a();
                builder.buildMessage();
                throw e2;
            } catch (IOException e) {
                ParseException2 e2 = new ParseException2(e.getMessage(), e);
                builder.buildMessage();
                throw e2;
            }
            return builder.buildMessage();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
