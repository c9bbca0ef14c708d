package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser43 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        // On every failure the partial message is still built before rethrowing, and IOException
        // is wrapped as ParseException2. The outer catch passes everything on unchanged.
        try {
            ((Object) ProtoMessage.DEFAULT_INSTANCE).getClass();
            ProtoMessageBuilder builder = new ProtoMessageBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (ParseException2 e) {
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                ParseException2 exception = e2.a();
                builder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                ParseException2 exception = new ParseException2(e3.getMessage(), e3);
                builder.buildPartial();
                throw exception;
            }
            // Returns the partial message, so required fields are not checked here.
            return builder.buildPartial();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked parse exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
