/*
 * Parses a ProtoMessage from a CodedInputStream by merging the input into a new builder and
 * returning buildPartial, so required fields are not enforced. Parse failures of three kinds are
 * turned into InvalidProtocolBufferException. That exception, or any other Throwable, is rethrown
 * unchanged through sneakyThrow, even though parsePartialFrom declares no checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageParser40 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ((Object) ProtoMessage.DEFAULT_INSTANCE).getClass();
            ProtoMessageBuilder builder = new ProtoMessageBuilder();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException exception) {
                builder.buildPartial();
                throw exception;
            } catch (UninitializedMessageException e) {
                // A missing required field found during the merge becomes a protocol exception.
                InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
                builder.buildPartial();
                throw exception;
            } catch (IOException e) {
                // Other I/O failures are wrapped, keeping their message and their cause.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.buildPartial();
                throw exception;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
