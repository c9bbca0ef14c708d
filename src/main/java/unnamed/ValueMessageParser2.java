package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ValueMessageParser2 extends MessageParserBase {
    /**
     * Each failure path builds the partial message before rethrowing. A plain IOException is
     * wrapped into ParseException2 and keeps its message. On success, the built message is
     * returned.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws ParseException2 {
        ((Object) ParsedValue.DEFAULT).getClass();
        ParsedValueBuilder localBuilder = new ParsedValueBuilder();
        try {
            localBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
        } catch (ParseException2 e) {
            localBuilder.buildMessage();
            throw e;
        } catch (UninitializedMessageException e) {
            ParseException2 invalidProtocolBufferException = e.a();
            localBuilder.buildMessage();
            throw invalidProtocolBufferException;
        } catch (IOException e) {
            ParseException2 invalidProtocolBufferException = new ParseException2(e.getMessage(), e);
            localBuilder.buildMessage();
            throw invalidProtocolBufferException;
        }
        return localBuilder.buildMessage();
    }
}
