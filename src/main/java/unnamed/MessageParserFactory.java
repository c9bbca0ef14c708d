/*
 * Parses a message by merging coded input into a fresh MessageBuilder and returning its partial
 * build, so required fields need not be set. Three kinds of merge failure are each raised as
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParserFactory extends AbstractParser {
    /**
     * Every failure leaves as InvalidProtocolBufferException; an IOException is wrapped with its message and
     * cause.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // A new builder for each call keeps separate parses from sharing state.
        MessageBuilder messageBuilder = new MessageBuilder();
        try {
            messageBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            // buildPartial() runs on every exit path, failures included, before the exception propagates.
            messageBuilder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // The library's own conversion turns an uninitialized-message error into the parse
            // exception type.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            messageBuilder.buildPartial();
            throw exception;
        } catch (IOException e) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            messageBuilder.buildPartial();
            throw exception;
        }
        // On success the partly built message is returned without any check that required fields
        // are set.
        return messageBuilder.buildPartial();
    }
}
