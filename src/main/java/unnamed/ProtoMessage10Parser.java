/*
 * Parses a message by merging the stream into a fresh ProtoMessageBuilder10 and returning its
 * partial build, so missing required fields don't fail the parse; every failure leaves as an
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoMessage10Parser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream inputStream, ExtensionRegistryLite registryLite) throws InvalidProtocolBufferException {
        ProtoMessageBuilder10 builder = new ProtoMessageBuilder10();
        try {
            builder.mergeFrom(inputStream, registryLite);
        } catch (InvalidProtocolBufferException exception) {
            // buildPartial runs on each failure path before the rethrow, and its result is
            // discarded.
            builder.buildPartial();
            throw exception;
        } catch (UninitializedMessageException e) {
            // An uninitialized message is converted, not rethrown, keeping a single checked
            // exception type.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
        } catch (IOException e) {
            // Other I/O errors are wrapped with their message and original cause.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
        }
        return builder.buildPartial();
    }
}
