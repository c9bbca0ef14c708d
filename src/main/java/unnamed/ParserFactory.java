package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ParserFactory extends AbstractParser {
    @Override // unnamed.AbstractParser
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException2 {
        StringMessage2 defaultInstance = StringMessage2.DEFAULT_INSTANCE;
        // Throws NullPointerException if DEFAULT_INSTANCE is still null.
        defaultInstance.getClass();
        StringMessageBuilder2 builder = new StringMessageBuilder2();
        try {
            builder.mergeFrom(input, extensionRegistry);
        } catch (ParseException2 e) {
            // build() still runs on every failure path before rethrowing.
            builder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            ParseException2 parseException = e.a();
            builder.build();
            throw parseException;
        } catch (IOException e) {
            // Plain IOExceptions are wrapped, keeping message and cause, so callers only see
            // ParseException2.
            ParseException2 parseException = new ParseException2(e.getMessage(), e);
            builder.build();
            throw parseException;
        }
        return builder.build();
    }
}
