/*
 * Parser that reads a ParsedValue from a protobuf stream by filling a new ParsedValueBuilder and
 * building it, reporting every parse failure as InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ValueMessageParser2 extends AbstractParser {
    /**
     * Each failure path builds the partial message before rethrowing. A plain IOException is
     * wrapped into InvalidProtocolBufferException and keeps its message. On success, the built message is
     * returned.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        ((Object) ParsedValue.DEFAULT).getClass();
        // A fresh builder per call keeps separate parses independent of each other.
        ParsedValueBuilder localBuilder = new ParsedValueBuilder();
        try {
            localBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            localBuilder.buildMessage();
            throw e;
        } catch (UninitializedMessageException e) {
            // UninitializedMessageException is unchecked and would otherwise escape the declared
            // exception type, so it is converted first.
            InvalidProtocolBufferException invalidProtocolBufferException = e.asInvalidProtocolBufferException();
            localBuilder.buildMessage();
            throw invalidProtocolBufferException;
        } catch (IOException e) {
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage(), e);
            localBuilder.buildMessage();
            throw invalidProtocolBufferException;
        }
        // No initialization check is made here; the message is returned as built.
        return localBuilder.buildMessage();
    }
}
