/*
 * Parses a protobuf message by merging the input stream into a fresh ParsedMessageBuilder and
 * returning its partial build. Every failure surfaces as InvalidProtocolBufferException, rethrown
 * past the method's signature without being declared.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser66 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream,
                                         ExtensionRegistryLite extensionRegistry) {
        ParsedMessageBuilder initialBuilder = new ParsedMessageBuilder();
        try {
            initialBuilder.mergeFrom(codedInputStream, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            initialBuilder.buildPartial();
            throw sneakyThrow(e);
        } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
            initialBuilder.buildPartial();
            throw sneakyThrow(parseException);
        } catch (IOException e2) {
            // Other I/O failures are wrapped, keeping the original exception as the cause and its
            // message as the message.
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e2.getMessage(), e2);
            initialBuilder.buildPartial();
            throw sneakyThrow(parseException);
        }
        return initialBuilder.buildPartial();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception escapes without a throws
        // clause; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
