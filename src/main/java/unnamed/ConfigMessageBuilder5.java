/*
 * Builds a StringMessage from a string label (field 1) and a nested StringMessage2 (field 2),
 * either of which can be merged from protobuf wire data. The nested value lives either in the
 * plain message field or, once getMessageBuilder() has run, in a SingleFieldBuilderV3 that takes
 * it over; getMessageOrDefault() reads whichever holds it. mergeFromStream reads tags until end of
 * input or an unparseable tag, and build() and buildPartial() both go through buildResult().
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class ConfigMessageBuilder5 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Nested value while no field builder exists; null means unset and reads back as
     * DEFAULT_INSTANCE.
     */
    public StringMessage2 message;

    public SingleFieldBuilderV3 messageBuilder;

    /**
     * Field 1 starts as "" rather than null.
     */
    public String label = "";

    public final StringMessage buildResult() {
        StringMessage stringMessage = new StringMessage(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.messageBuilder;
        if (singleFieldBuilderV3 != null) {
            StringMessage2 built = (StringMessage2) singleFieldBuilderV3.build();
        }
        onBuilt();
        return stringMessage;
    }

    public final StringMessage2 getMessageOrDefault() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.messageBuilder;
        if (singleFieldBuilderV3 == null) {
            StringMessage2 stringMessage2 = this.message;
            return stringMessage2 == null ? StringMessage2.DEFAULT_INSTANCE : stringMessage2;
        }
        return (StringMessage2) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 getMessageBuilder() {
        if (this.messageBuilder == null) {
            // Seed the builder with the current value, then null the plain field so the builder
            // alone holds the value from now on.
            this.messageBuilder = new SingleFieldBuilderV3(getMessageOrDefault(), getParentForChildren(), isClean());
            this.message = null;
        }
        return this.messageBuilder;
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // A null registry throws NullPointerException before any input is read.
            extensionRegistry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // readTag returns 0 at end of input, which ends the loop.
                        if (tag != 0) {
                            // 10 = (1 << 3) | 2: field 1, length-delimited, read as UTF-8 text;
                            // invalid UTF-8 throws.
                            if (tag == 10) {
                                this.label = input.readStringRequireUtf8();
                                continue;
                            }
                            // 18 = (2 << 3) | 2: field 2, merged into the lazily created nested
                            // builder.
                            if (tag == 18) {
                                input.readMessage((MessageBuilder) (Object) getMessageBuilder().getBuilder(), extensionRegistry);
                                continue;
                            }
                            // Other tags are handed to parseUnknownField; a false return stops
                            // parsing.
                            if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged still runs when parsing fails, so fields merged before the error
                    // are reported before it propagates.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable th) {
            // Checked exceptions such as IOException escape unchanged through sneakyThrow, though
            // this method declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown undeclared; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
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
        return buildResult();
    }

    @Override
    public StringMessage buildPartial() {
        return buildResult();
    }

    @Override
    public ConfigMessageBuilder5 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
