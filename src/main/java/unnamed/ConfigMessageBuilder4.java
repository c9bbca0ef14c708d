/*
 * Builds a protobuf message from a nested payload, a nested sub-payload and a name string, either
 * set directly or merged from the wire format. Each nested field lives in one of two places: a
 * plain message field, or a SingleFieldBuilderV3 that is created on first request and takes over,
 * clearing the plain field. The getters read whichever place is active and fall back to the type's
 * default instance. mergeFrom reads nested messages straight into those builders.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.util.Objects;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ConfigMessageBuilder4
extends GeneratedMessageV3.Builder
implements MessageOrBuilder {
    /**
     * Starts empty, and each tag-26 field read by mergeFrom replaces it as a whole.
     */
    public String name_ = "";
    public ConfigPayload message_;
    /**
     * When this is non-null it holds the payload and message_ is null; getMessageFieldBuilder
     * keeps that rule.
     */
    public SingleFieldBuilderV3 messageBuilder_;
    public ConfigSubPayload subMessage_;
    public SingleFieldBuilderV3 subMessageBuilder_;

    /**
     * Creates the message through the ConfigMessage4 constructor without checking required fields,
     * then calls onBuilt.
     */
    public final ConfigMessage4 buildPartial() {
        ConfigMessage4 configMessage4 = new ConfigMessage4(this);
        SingleFieldBuilderV3 messageBuilder = this.messageBuilder_;
        if (messageBuilder != null) {
            // The nested builders are built here, but their results are not stored.
            ConfigPayload builtMessage = (ConfigPayload) messageBuilder.build();
        }
        SingleFieldBuilderV3 subMessageBuilder = this.subMessageBuilder_;
        if (subMessageBuilder != null) {
            ConfigSubPayload builtSubMessage = (ConfigSubPayload) subMessageBuilder.build();
        }
        this.onBuilt();
        return configMessage4;
    }

    public final ConfigPayload getMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.messageBuilder_;
        // Before any field builder exists, a null message_ reads as
        // ConfigPayload.DEFAULT_INSTANCE, so callers never get null.
        if (singleFieldBuilderV3 == null) {
            ConfigPayload message = this.message_;
            return message == null ? ConfigPayload.DEFAULT_INSTANCE : message;
        }
        return (ConfigPayload) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 getMessageFieldBuilder() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.messageBuilder_;
        if (singleFieldBuilderV3 == null) {
            // Seeds the builder with the current value (the default if unset) and the parent link,
            // so that from now on only the builder holds the payload.
            singleFieldBuilderV3 = new SingleFieldBuilderV3(this.getMessage(), this.getParentForChildren(), this.isClean());
            this.messageBuilder_ = singleFieldBuilderV3;
            this.message_ = null;
        }
        return singleFieldBuilderV3;
    }

    public final ConfigSubPayload getSubMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.subMessageBuilder_;
        if (singleFieldBuilderV3 == null) {
            ConfigSubPayload subMessage = this.subMessage_;
            return subMessage == null ? ConfigSubPayload.DEFAULT_INSTANCE : subMessage;
        }
        return (ConfigSubPayload) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 getSubMessageFieldBuilder() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.subMessageBuilder_;
        if (singleFieldBuilderV3 == null) {
            // Uses the same handover as the payload: the builder is seeded from getSubMessage, and
            // subMessage_ is cleared afterwards.
            singleFieldBuilderV3 = new SingleFieldBuilderV3(this.getSubMessage(), this.getParentForChildren(), this.isClean());
            this.subMessageBuilder_ = singleFieldBuilderV3;
            this.subMessage_ = null;
        }
        return singleFieldBuilderV3;
    }

    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            Objects.requireNonNull(extensionRegistryLite);
            int done = 0;
            // Reads one tagged field per pass. The loop stops at tag 0, the end of input, or at
            // any tag that parseUnknownField returns false for.
            while (done == 0) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (length-delimited). Its bytes
                            // merge into the payload builder, so repeated occurrences merge rather
                            // than replace.
                            if (tag == 10) {
                                codedInputStream.readMessage((MessageBuilder) (Object) this.getMessageFieldBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            // Tag 18 is field 2, merged the same way into the sub-payload builder.
                            if (tag == 18) {
                                codedInputStream.readMessage((MessageBuilder) (Object) this.getSubMessageFieldBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            // Tag 26 is field 3. readStringRequireUtf8 rejects invalid UTF-8, and
                            // a later occurrence overwrites an earlier one.
                            if (tag == 26) {
                                this.name_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException parseException) {
                        // Rethrows the underlying IOException when the parse exception wraps one,
                        // so callers see the I/O failure itself.
                        throw parseException.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // onChanged runs even on failure, so listeners learn of the fields merged
                    // before the error.
                    this.onChanged();
                    throw throwable;
                }
            }
            this.onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
