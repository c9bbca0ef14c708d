/*
 * Parses a ParsedMessage from a coded stream by merging into a new ParsedMessageBuilder and
 * returning buildPartial, so missing required fields are not rejected here. AbstractParser's
 * public parse methods call this and check initialization afterwards.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser28 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        ParsedMessage defaultInstance = ParsedMessage.DEFAULT_INSTANCE;
        ParsedMessageBuilder builder;
        builder = new ParsedMessageBuilder();

        // Every failure leaves as InvalidProtocolBufferException. buildPartial is still called first,
        // but its result is discarded.
        try {
            builder.mergeFrom(codedInputStream, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // Converted by the exception itself so its message is kept.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
        } catch (IOException e) {
            // Wraps the IO error with its message and the error as cause.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
        }

        return builder.buildPartial();
    }
}
