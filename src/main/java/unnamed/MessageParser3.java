package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser3 extends n6 {
    @Override
    public final Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException2 {
        Object object = ParsedMessage.defaultInstance;
        object.getClass();
        ParsedMessageBuilder builder = new ParsedMessageBuilder();
        try {
            // Every failure is turned into a ParseException2, so callers handle a single exception
            // type.
            builder.mergeFromStream(input, extensionRegistry);
        } catch (ParseException2 e) {
            // A partial message is built before rethrowing, so onBuilt still runs.
            builder.buildMessage();
            throw e;
        } catch (UninitializedMessageException e2) {
            ParseException2 exception = e2.a();
            builder.buildMessage();
            throw exception;
        } catch (IOException e3) {
            // A plain IOException is wrapped, keeping its message and cause.
            ParseException2 exception2 = new ParseException2(e3.getMessage(), e3);
            builder.buildMessage();
            throw exception2;
        }
        return builder.buildMessage();
    }

}
