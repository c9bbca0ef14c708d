package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ConfigProtoParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws ParseException2 {
        ((Object) ConfigDefaults.INSTANCE).getClass();
        ConfigBuilder builder = new ConfigBuilder();
        try {
            // On each failure path the builder is still built before rethrowing. IOException
            // becomes ParseException2 with the same message and cause, and
            // UninitializedMessageException is converted via a().
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (ParseException2 e) {
            builder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            ParseException2 exception = e.a();
            builder.build();
            throw exception;
        } catch (IOException e2) {
            ParseException2 exception = new ParseException2(e2.getMessage(), e2);
            builder.build();
            throw exception;
        }
        return builder.build();
    }
}
