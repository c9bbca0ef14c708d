package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser9 extends ParserBase {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidMessageException {
        ParsedMessageBuilder builder = new ParsedMessageBuilder();
        // Every failure path ends in InvalidMessageException, so callers only catch that one type.
        try {
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidMessageException e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            InvalidMessageException wrapped = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw wrapped;
        } catch (IOException e) {
            InvalidMessageException wrapped = new InvalidMessageException(e.getMessage(), e);
            builder.buildPartial();
            throw wrapped;
        }
        // Missing required fields are not checked here, so callers may get a partial message.
        return builder.buildPartial();
    }
}
