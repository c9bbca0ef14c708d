/*
 * Builds a ConfigDataMessage whose single field, field 1, holds a ConfigData. The field can be
 * filled by merging another message, by merging a ConfigData, or by decoding the wire format. The
 * value lives either in the plain message reference or, once requested, in a SingleFieldBuilderV3
 * that takes over and clears the reference. Every reader checks the builder first and falls back
 * to the reference.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;

/**
 * Protobuf builder for ConfigDataMessage with a single message field, field 1.
 */
public final class ConfigMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder
{
    /**
     * Holds the field while no nested builder exists; null means unset, which getMessage reports
     * as ConfigData.DEFAULT_INSTANCE.
     */
    public ConfigData message;
    public SingleFieldBuilderV3 messageBuilder;
    
    /**
     * The built message takes the nested builder's build() when one exists, otherwise the plain
     * reference, which stays null if the field was never set.
     */
    public final ConfigDataMessage buildResult() {
        final ConfigDataMessage configMessage = new ConfigDataMessage(this);
        final SingleFieldBuilderV3 messageBuilder = this.messageBuilder;
        if (messageBuilder == null) {
            configMessage.data = this.message;
        }
        else {
            configMessage.data = (ConfigData)messageBuilder.build();
        }
        this.onBuilt();
        return configMessage;
    }
    
    public final ConfigData getMessage() {
        final SingleFieldBuilderV3 messageBuilder = this.messageBuilder;
        if (messageBuilder == null) {
            final ConfigData message = this.message;
            if (message == null) {
                return ConfigData.DEFAULT_INSTANCE;
            }
            return message;
        }
        else {
            return (ConfigData)messageBuilder.getMessage();
        }
    }
    
    /**
     * Created on first use, seeded with the current value and this builder's parent and clean
     * flag; message is cleared afterwards so the builder is the one place the value lives.
     */
    public final SingleFieldBuilderV3 getMessageBuilder() {
        if (this.messageBuilder == null) {
            this.messageBuilder = new SingleFieldBuilderV3(this.getMessage(), this.getParentForChildren(), this.isClean());
            this.message = null;
        }
        return this.messageBuilder;
    }
    
    public final void mergeFrom(final ConfigDataMessage configMessage) {
        // The identity check skips merging the shared default instance, so neither its unknown
        // fields nor the onChanged notification are applied.
        if (configMessage == ConfigDataMessage.DEFAULT_INSTANCE) {
            return;
        }
        final ConfigData a = configMessage.data;
        if (a != null) {
            this.mergeMessage((a == null) ? ConfigData.DEFAULT_INSTANCE : a);
        }
        super.mergeUnknownFields(configMessage.getUnknownFields());
        this.onChanged();
    }
    
    public final void mergeFromStream(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean b = false;
            while (!b) {
                try {
                    try {
                        final int c = codedInputStream.readTag();
                        if (c != 0) {
                            // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) |
                            // 2); the nested message is read into the builder, so repeated
                            // occurrences merge rather than replace.
                            if (c == 10) {
                                codedInputStream.readMessage((MessageLite.Builder)(Object)this.getMessageBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            // The loop ends on tag 0, which readTag returns at end of input, or
                            // when parseUnknownField declines the tag.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, c)) {
                                continue;
                            }
                        }
                        b = true;
                    }
                    catch (InvalidProtocolBufferException parseException2) {
                        throw parseException2.unwrapIOException();
                    }
                }
                catch (Throwable t) {
                    this.onChanged();
                    throw t;
                }
            }
            this.onChanged();
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public final void mergeMessage(final ConfigData message) {
        final SingleFieldBuilderV3 messageBuilder = this.messageBuilder;
        if (messageBuilder == null) {
            final ConfigData message2 = this.message;
            if (message2 != null) {
                // With an existing value, the old value and then the new one are merged into a
                // fresh builder, so the result follows protobuf merge rules with message applied
                // last.
                final Message.Builder builder = ConfigData.DEFAULT_INSTANCE.toBuilder();
                builder.mergeFrom(message2);
                builder.mergeFrom(message);
                this.message = (ConfigData) builder.buildPartial();
            }
            else {
                this.message = message;
            }
            this.onChanged();
        }
        else {
            messageBuilder.mergeFrom(message);
        }
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(ConfigDataMessage.class);
    }

    @Override
    public ConfigDataMessage getDefaultInstanceForType() {
        return ConfigDataMessage.DEFAULT_INSTANCE;
    }

    @Override
    public ConfigDataMessage build() {
        return buildResult();
    }

    @Override
    public ConfigDataMessage buildPartial() {
        return buildResult();
    }

    @Override
    public ConfigMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
