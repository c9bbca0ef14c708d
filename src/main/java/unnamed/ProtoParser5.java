package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser5 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            ParserDefaults.defaultInstance.getClass();
            MessageBuilder3 messageBuilder = new MessageBuilder3();
            try {
                messageBuilder.mergeFrom(input, extensionRegistry);
            } catch (ParseException2 e) {
                messageBuilder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                ParseException2 parseException = e.a();
                messageBuilder.buildPartial();
                throw parseException;
            } catch (IOException e) {
                ParseException2 parseException = new ParseException2(e.getMessage(), e);
                messageBuilder.buildPartial();
                throw parseException;
            }
            return messageBuilder.buildPartial();
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
