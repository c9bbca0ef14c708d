/*
 * Parses a ParsedMessage from a protobuf stream by merging the input into a new
 * ParsedMessageBuilder and then building the result. On failure, the builder still builds whatever
 * was read before the exception is rethrown.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser3 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // getClass throws NullPointerException if the default instance is null, before any input
        // is read.
        Object object = ParsedMessage.defaultInstance;
        object.getClass();
        ParsedMessageBuilder builder = new ParsedMessageBuilder();
        try {
            // Every failure is turned into a InvalidProtocolBufferException, so callers handle a single exception
            // type.
            builder.mergeFromStream(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            builder.buildMessage();
            throw e;
        } catch (UninitializedMessageException e2) {
            InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
            builder.buildMessage();
            throw exception;
        } catch (IOException e3) {
            InvalidProtocolBufferException exception2 = new InvalidProtocolBufferException(e3.getMessage(), e3);
            builder.buildMessage();
            throw exception2;
        }
        return builder.buildMessage();
    }

}
