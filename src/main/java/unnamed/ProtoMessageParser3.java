package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses a message through a fresh {@link ProtoBuilder}. I/O failures and
 * uninitialized messages are rethrown as {@link InvalidProtocolException}.
 */
public final class ProtoMessageParser3 extends AbstractProtoParser {
    /**
     * Each call parses into a fresh builder, so no state carries over between messages.
     */
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolException {
        // Fails fast if the default instance is missing.
        ((Object) ProtoMessage.DEFAULT_INSTANCE).getClass();
        ProtoBuilder protoBuilder = new ProtoBuilder();
        try {
            protoBuilder.mergeFrom(codedInputStream, extensionRegistry);
        } catch (InvalidProtocolException e) {
            // Every failure path still calls buildPartial before rethrowing; the partial result is
            // not returned.
            protoBuilder.buildPartial();
            throw e;
        } catch (UninitializedMessageException e) {
            // Missing required fields are reported through e.a() as InvalidProtocolException, like
            // other parse failures.
            InvalidProtocolException invalid = e.a();
            protoBuilder.buildPartial();
            throw invalid;
        } catch (IOException e) {
            // Keeps the original message and cause.
            InvalidProtocolException invalidProtocolException = new InvalidProtocolException(e.getMessage(), e);
            protoBuilder.buildPartial();
            throw invalidProtocolException;
        }
        return protoBuilder.buildPartial();
    }
}
