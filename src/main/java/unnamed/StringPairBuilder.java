/*
 * Protobuf builder for a message of two strings read from fields 1 and 2. readFields loops over
 * tags until end of input or a stopping tag, storing each string field and passing unknown tags to
 * the superclass; build then creates a MessageDefaults. Both strings start empty, so a field
 * absent from the input stays an empty string.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringPairBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String firstText;
    public String secondText;

    public StringPairBuilder() {
        this.firstText = "";
        this.secondText = "";
    }

    public final MessageDefaults build() {
        MessageDefaults result = new MessageDefaults(this);
        result.firstText = this.firstText;
        onBuilt();
        return result;
    }

    /**
     * Declares no checked exceptions; sneakyThrow lets an IOException leave unchanged.
     */
    public final void readFields(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
        try {
            // A null registry throws NullPointerException before any read.
            extensionRegistry.getClass();
            boolean mergedDone = false;
            while (!mergedDone) {
                try {
                    try {
                        int tag = stream.readTag();
                        if (tag == 0) {
                            mergedDone = true;
                        } else if (tag != 10) {
                            if (tag != 18) {
                                if (!super.parseUnknownField(stream, extensionRegistry, tag)) {
                                    mergedDone = true;
                                }
                            } else {
                                // The string must be valid UTF-8 or the read throws; a repeated
                                // field keeps its last value.
                                this.secondText = stream.readStringRequireUtf8();
                            }
                        } else {
                            this.firstText = stream.readStringRequireUtf8();
                        }
                    } catch (InvalidProtocolBufferException invalidProtocolException) {
                        // Rethrows the wrapped IOException if there is one; onChanged still runs
                        // before it leaves.
                        throw invalidProtocolException.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    onChanged();
                    throw throwable;
                }
            }
            // Marks the builder changed after a complete read.
            onChanged();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(MessageDefaults.class);
    }

    @Override
    public MessageDefaults getDefaultInstanceForType() {
        return MessageDefaults.DEFAULT_INSTANCE;
    }

    @Override
    public MessageDefaults buildPartial() {
        return build();
    }

    @Override
    public StringPairBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        readFields(input, registry);
        return this;
    }
}
