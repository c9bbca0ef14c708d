/*
 * Protobuf parser that merges the stream into a fresh StringMessageBuilder6 and returns the
 * message that builder builds. Each failure is turned into an InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parses a StringMessageBuilder from a stream and reports every failure as InvalidProtocolBufferException.
 */
public final class StreamParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        StringMessageBuilder6 builder = new StringMessageBuilder6();

        try {
            builder.mergeFromStream(stream, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
            builder.build();
            throw exception;
        } catch (UninitializedMessageException exception) {
            // The library conversion turns missing required fields into a parse exception.
            InvalidProtocolBufferException parseException = exception.asInvalidProtocolBufferException();
            builder.build();
            throw parseException;
        } catch (IOException e) {
            // Any other I/O failure is wrapped with its message and original cause kept.
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.build();
            throw parseException;
        }

        return builder.build();
    }
}
