/*
 * Parses a Slot12Message from a coded stream through a fresh builder and returns the partially
 * built message, without enforcing required fields. On every failure path the partial message is
 * built before the exception is rethrown. All errors leave as InvalidProtocolBufferException:
 * uninitialized-message errors are converted, and plain IO errors are wrapped with their message
 * and cause.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser65 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // touches the default instance before building
        ((Object) Slot12Message.DEFAULT_INSTANCE).getClass();
        Slot12MessageBuilder builder = new Slot12MessageBuilder();
        try {
            builder.mergeFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            // The partial result is discarded, and the original exception is rethrown unchanged.
            builder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e2) {
            InvalidProtocolBufferException exception = e2.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
        } catch (IOException e3) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e3.getMessage(), e3);
            builder.buildPartial();
            throw exception;
        }
        return builder.buildPartial();
    }
}
