/*
 * A protobuf builder that treats every field as unknown: each field read from a stream, or merged
 * from another message, is kept in the unknown field set. build and buildPartial both construct
 * the message the same way, with no required-field check.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class ProtoMessageBuilder9 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public final ProtoMessage buildResult() {
        ProtoMessage message = new ProtoMessage(this);
        onBuilt();
        return message;
    }

    public final void mergeFromMessage(ProtoMessage protoMessage) {
        // Merging the default instance does nothing and leaves the builder unmarked as changed.
        if (protoMessage != ProtoMessage.DEFAULT_INSTANCE) {
            super.mergeUnknownFields(protoMessage.unknownFieldSet());
            onChanged();
        }
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Throws NullPointerException at once when no registry is given.
            extensionRegistryLite.getClass();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 marks end of input; parseUnknownField returns false on an
                        // end-group tag, which also ends this message.
                        if (tag == 0 || !super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Reports the underlying IOException where the protobuf exception wraps
                        // one.
                        throw e.unwrapIOException();
                    }
                }
            } finally {
                // Runs even when parsing fails, so fields merged before the error still mark the
                // builder changed.
                onChanged();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(ProtoMessage.class);
    }

    @Override
    public ProtoMessage getDefaultInstanceForType() {
        return ProtoMessage.defaultInstance;
    }

    @Override
    public ProtoMessage build() {
        return buildResult();
    }

    @Override
    public ProtoMessage buildPartial() {
        return buildResult();
    }

    @Override
    public ProtoMessageBuilder9 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
