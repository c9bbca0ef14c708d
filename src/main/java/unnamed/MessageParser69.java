/*
 * Parses a message from a CodedInputStream by merging it into a new ParsedMessageBuilder and
 * returning buildPartial, with no required-field check. Every failure is reported as an
 * InvalidProtocolBufferException after buildPartial has still been run on the builder.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageParser69 extends ProtoMessageParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        try {
            ParsedMessageBuilder builder = new ParsedMessageBuilder();
            try {
                // Keeps the checked catch clause below valid
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFromStream(input, registry);
            } catch (InvalidProtocolBufferException e) {
                // The partial result is built but not attached to the rethrown exception.
                builder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e) {
                // Missing required fields are reported as a InvalidProtocolBufferException.
                InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw parseException;
            } catch (IOException e) {
                // Any other IOException is wrapped, keeping its message and cause.
                InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw parseException;
            }
            return builder.buildPartial();
        } catch (Throwable undeclared$) {
            // rethrow$ passes checked exceptions out of a method that declares none.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
