/*
 * Protobuf parser that merges a stream into a ParsedMessageBuilder and returns the partially built
 * message.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageParser9 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        ParsedMessageBuilder builder = new ParsedMessageBuilder();
        // Every failure path ends in InvalidProtocolBufferException, so callers only catch that one type.
        try {
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // Missing required fields are reported as an InvalidProtocolBufferException.
            InvalidProtocolBufferException wrapped = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw wrapped;
        } catch (IOException e) {
            // Any other I/O error is wrapped, keeping its original message and cause.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw wrapped;
        }
        // buildPartial skips the required-field check, so a message whose required fields are
        // unset is still returned here.
        return builder.buildPartial();
    }
}
