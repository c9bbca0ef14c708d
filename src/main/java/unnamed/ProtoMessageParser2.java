package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parses into a fresh NameMessageBuilder and returns buildPartial, so required fields are not
 * checked on success. On failure, InvalidProtocolBufferException is rethrown as is, a missing-field error is
 * converted to one, and any other IOException is wrapped with its message and cause.
 */
public final class ProtoMessageParser2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            NameMessageBuilder newBuilder = new NameMessageBuilder();
            try {
                newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                newBuilder.buildPartial();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
                newBuilder.buildPartial();
                throw exception;
            } catch (IOException e3) {
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
                newBuilder.buildPartial();
                throw exception;
            }
            return newBuilder.buildPartial();
        } catch (Throwable thrown) {
            // rethrow passes checked exceptions through, although this method declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
