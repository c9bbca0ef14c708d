package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser66 extends MessageParserBase {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream,
                                         ExtensionRegistryLite extensionRegistry) {
        ParsedMessageBuilder initialBuilder = new ParsedMessageBuilder();
        try {
            initialBuilder.mergeFrom(codedInputStream, extensionRegistry);
        } catch (ParseException2 e) {
            initialBuilder.buildPartial();
            throw sneakyThrow(e);
        } catch (UninitializedMessageException e) {
            ParseException2 parseException = e.asInvalidProtocolBufferException();
            initialBuilder.buildPartial();
            throw sneakyThrow(parseException);
        } catch (IOException e2) {
            ParseException2 parseException = new ParseException2(e2.getMessage(), e2);
            initialBuilder.buildPartial();
            throw sneakyThrow(parseException);
        }
        return initialBuilder.buildPartial();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
