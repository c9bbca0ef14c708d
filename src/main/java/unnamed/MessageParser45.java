package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser45 extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream cis, ExtensionRegistryLite extensionRegistry) {
        try {
            ((Object) RpcConfig.defaultInstance).getClass();
            ConfigMessageBuilder7 builder = new ConfigMessageBuilder7();
            try {
                if (false) {
                    throw (ParseException2) null;
                }
                builder.mergeFromStream(cis, extensionRegistry);
            } catch (ParseException2 e) {
                // Each failure path builds the partial message before throwing, just as the
                // success path builds before returning.
                builder.buildMessage();
                throw e;
            } catch (UninitializedMessageException e) {
                // An uninitialized message is turned into a ParseException2 by the exception
                // itself.
                ParseException2 exception = e.a();
                builder.buildMessage();
                throw exception;
            } catch (IOException e) {
                // IO errors are wrapped with their message and cause kept.
                ParseException2 exception = new ParseException2(e.getMessage(), e);
                builder.buildMessage();
                throw exception;
            }
            return builder.buildMessage();
        } catch (Throwable thrown) {
            // Checked exceptions pass out unchanged without being declared.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
