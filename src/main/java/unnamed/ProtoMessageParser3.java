package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

/**
 * Parses a message through a fresh {@link ProtoBuilder}. I/O failures and
 * uninitialized messages are rethrown as {@link InvalidProtocolBufferException}.
 */
public final class ProtoMessageParser3 extends AbstractParser {
    /**
     * Each call parses into a fresh builder, so no state carries over between messages.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Fails fast if the default instance is missing.
        ((Object) ProtoMessage.DEFAULT_INSTANCE).getClass();
        ProtoBuilder protoBuilder = new ProtoBuilder();
        try {
            protoBuilder.mergeFrom(codedInputStream, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Every failure path still calls buildPartial before rethrowing; the partial result is
            // not returned.
            protoBuilder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // Missing required fields are reported through e.asInvalidProtocolBufferException() as InvalidProtocolBufferException, like
            // other parse failures.
            InvalidProtocolBufferException invalid = e.asInvalidProtocolBufferException();
            protoBuilder.buildPartial();
            throw invalid;
        } catch (IOException e) {
            // Keeps the original message and cause.
            InvalidProtocolBufferException invalidProtocolException = new InvalidProtocolBufferException(e.getMessage(), e);
            protoBuilder.buildPartial();
            throw invalidProtocolException;
        }
        return protoBuilder.buildPartial();
    }
}
