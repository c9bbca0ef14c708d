/*
 * Parses a ParsedMessage from a CodedInputStream by merging the input into a new
 * ParsedMessageBuilder and returning buildPartial, so required fields need not be set. Failures
 * leave through sneakyThrow, since parsePartialFrom declares no checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * A partial message is built on every failure path before rethrowing.
 * UninitializedMessageException becomes a InvalidProtocolBufferException, and other IOExceptions are wrapped,
 * keeping message and cause.
 */
public final class ParsedMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite globalRegistry) {
        try {
            ((Object) ParsedMessage.DEFAULT_INSTANCE).getClass();
            ParsedMessageBuilder newBuilder = new ParsedMessageBuilder();
            try {
                newBuilder.mergeFrom(input, globalRegistry);
            } catch (InvalidProtocolBufferException e) {
                newBuilder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException converted = e.asInvalidProtocolBufferException();
                newBuilder.buildPartial();
                throw converted;
            } catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
                newBuilder.buildPartial();
                throw wrapped;
            }
            return newBuilder.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erases to Throwable at runtime, so the original exception
        // object is thrown.
        throw (T) thrown;
    }
}
