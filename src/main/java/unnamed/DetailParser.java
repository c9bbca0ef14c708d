package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class DetailParser extends n6 {
    /**
     * Every failure path still calls buildResult before throwing. IOException is wrapped in
     * ParseException2, keeping its message and cause.
     */
    @Override
    public final Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws ParseException2 {
        Object obj = EmptyMessage4.defaultInstance;
        EventMessageBuilder builder = new EventMessageBuilder();
        try {
            builder.mergeFromStream(input, extensionRegistry);
        } catch (ParseException2 e) {
            builder.buildResult();
            throw e;
        } catch (UninitializedMessageException e) {
            ParseException2 exception = e.a();
            builder.buildResult();
            throw exception;
        } catch (IOException e) {
            ParseException2 exception = new ParseException2(e.getMessage(), e);
            builder.buildResult();
            throw exception;
        }
        return builder.buildResult();
    }
}
