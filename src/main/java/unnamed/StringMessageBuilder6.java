/*
 * Builds a message with a single string field, either set directly or merged from a protobuf
 * stream, with build and buildPartial both routed through buildMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringMessageBuilder6 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String text_ = "";

    /**
     * Copies the current text into a new StringMessage and notifies the builder that a message was
     * built.
     */
    public final StringMessage buildMessage() {
        StringMessage result = new StringMessage(this);
        result.text = text_;
        onBuilt();
        return result;
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Fails with NullPointerException on a null registry before any input is read.
        extensionRegistry.getClass();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                // Tag 0 means the end of input.
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    text_ = input.readStringRequireUtf8();
                } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the protocol error wraps one.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so the change notice covers fields merged before the
            // failure.
            onChanged();
        }
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(StringMessage.class);
    }

    @Override
    public StringMessage getDefaultInstanceForType() {
        return StringMessage.DEFAULT_INSTANCE;
    }

    @Override
    public StringMessage build() {
        return buildMessage();
    }

    @Override
    public StringMessage buildPartial() {
        return buildMessage();
    }

    @Override
    public StringMessageBuilder6 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
