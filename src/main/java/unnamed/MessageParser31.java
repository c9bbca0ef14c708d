package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser31 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws ParseException2 {
        Object obj = Defaults.DEFAULT_INSTANCE;
        NamesBuilder builder = new NamesBuilder();
        try {
            builder.readFields(codedInputStream, extensionRegistryLite);
        } catch (ParseException2 parseException2) {
            builder.buildMessage();
            throw parseException2;
        } catch (UninitializedMessageException e) {
            ParseException2 converted = e.asInvalidProtocolBufferException();
            builder.buildMessage();
            throw converted;
        } catch (IOException e) {
            ParseException2 parseException = new ParseException2(e.getMessage(), e);
            builder.buildMessage();
            throw parseException;
        }
        return builder.buildMessage();
    }
}
