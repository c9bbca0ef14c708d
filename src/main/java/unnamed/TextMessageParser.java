package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class TextMessageParser extends n6 {
    /**
     * Every failure path still calls buildMessage before throwing. IOException is wrapped in
     * ParseException2, keeping its message and cause.
     */
    @Override
    public final Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException2 {
        Object obj = EmptyMessage5.DEFAULT_INSTANCE;
        TextMessageBuilder builder = new TextMessageBuilder();
        try {
            builder.mergeFromStream(input, extensionRegistry);
        } catch (ParseException2 e) {
            builder.buildMessage();
            throw e;
        } catch (UninitializedMessageException e) {
            ParseException2 exception = e.a();
            builder.buildMessage();
            throw exception;
        } catch (IOException e) {
            ParseException2 exception = new ParseException2(e.getMessage(), e);
            builder.buildMessage();
            throw exception;
        }
        return builder.buildMessage();
    }
}
