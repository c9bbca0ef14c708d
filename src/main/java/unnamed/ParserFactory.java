/*
 * Parses a StringMessage2 by merging the stream into a new StringMessageBuilder2 and returning the
 * built message. Each failure path builds the builder once more and drops that result before
 * throwing.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ParserFactory extends AbstractParser {
    @Override // unnamed.AbstractParser
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        StringMessage2 defaultInstance = StringMessage2.DEFAULT_INSTANCE;
        // Loads StringMessage2's class through its static default instance and fails with
        // NullPointerException if that instance is null.
        defaultInstance.getClass();
        StringMessageBuilder2 builder = new StringMessageBuilder2();
        try {
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            builder.build();
            throw e;
        } catch (UninitializedMessageException e) {
            // The library turns a message that is missing required fields into an
            // InvalidProtocolBufferException.
            InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
            builder.build();
            throw parseException;
        } catch (IOException e) {
            // Plain IOExceptions are wrapped, keeping message and cause, so callers only see
            // InvalidProtocolBufferException.
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.build();
            throw parseException;
        }
        return builder.build();
    }
}
