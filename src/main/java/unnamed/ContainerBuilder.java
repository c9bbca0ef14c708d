/*
 * Builder for ContainerMessage with two nested messages and a label string. Each nested message
 * lives in a plain field until a SingleFieldBuilderV3 takes over from it. mergeFromStream fills
 * the fields from the wire format, and the getters read whichever holder is active.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ContainerBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * extra and value are used only while their matching field builder is null; the field-builder
     * methods null them out when switching over.
     */
    public ExtraMessage extra;
    public SingleFieldBuilderV3 extraBuilder;
    public String label = "";
    public ValueMessage value;
    public SingleFieldBuilderV3 valueBuilder;

    /**
     * The result is constructed from this builder first. The nested field builders are then built,
     * and onBuilt() runs before the message is returned.
     */
    public final ContainerMessage buildPartial() {
        ContainerMessage result = new ContainerMessage(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.valueBuilder;
        if (singleFieldBuilderV3 != null) {
            ValueMessage builtValue = (ValueMessage) singleFieldBuilderV3.build();
        }
        SingleFieldBuilderV3 singleFieldBuilderV32 = this.extraBuilder;
        if (singleFieldBuilderV32 != null) {
            ExtraMessage builtExtra = (ExtraMessage) singleFieldBuilderV32.build();
        }
        onBuilt();
        return result;
    }

    /**
     * Never returns null: an active field builder comes first, then the stored message, then
     * ValueMessage.DEFAULT_INSTANCE when nothing was set.
     */
    public final ValueMessage getValue() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.valueBuilder;
        if (singleFieldBuilderV3 == null) {
            ValueMessage valueMessage = this.value;
            return valueMessage == null ? ValueMessage.DEFAULT_INSTANCE : valueMessage;
        }
        return (ValueMessage) singleFieldBuilderV3.getMessage();
    }

    /**
     * getValue() must run before value is nulled, so the field builder starts from the current
     * value and not from the default. The parent link and isClean() let later edits report changes
     * upward.
     */
    public final SingleFieldBuilderV3 valueFieldBuilder() {
        if (this.valueBuilder == null) {
            this.valueBuilder = new SingleFieldBuilderV3(getValue(), getParentForChildren(), isClean());
            this.value = null;
        }
        return this.valueBuilder;
    }

    public final ExtraMessage getExtra() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.extraBuilder;
        if (singleFieldBuilderV3 == null) {
            ExtraMessage extraMessage = this.extra;
            return extraMessage == null ? ExtraMessage.DEFAULT_INSTANCE : extraMessage;
        }
        return (ExtraMessage) singleFieldBuilderV3.getMessage();
    }

    /**
     * Same switch-over as valueFieldBuilder, applied to the extra field.
     */
    public final SingleFieldBuilderV3 extraFieldBuilder() {
        if (this.extraBuilder == null) {
            this.extraBuilder = new SingleFieldBuilderV3(getExtra(), getParentForChildren(), isClean());
            this.extra = null;
        }
        return this.extraBuilder;
    }

    /**
     * A tag is the field number shifted left by 3 plus the wire type, so 10, 18 and 26 are fields
     * 1, 2 and 3 as length-delimited; for example 26 = 3 << 3 | 2. Tag 0 means end of input, and a
     * false return from parseUnknownField also ends the loop.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Fails with NullPointerException on a null registry before anything is read.
        extensionRegistry.getClass();
        boolean done = false;
        try {
            while (!done) {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // readMessage merges into the nested builder, so repeated occurrences of
                        // field 1 combine instead of replacing each other.
                        input.readMessage(valueFieldBuilder().getBuilder(), extensionRegistry);
                    } else if (tag != 18) {
                        if (tag == 26) {
                            this.label = input.readStringRequireUtf8();
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        input.readMessage(extraFieldBuilder().getBuilder(), extensionRegistry);
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the underlying IOException when the protobuf exception wraps one.
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Runs even when parsing fails partway, so fields that were already merged are still
            // reported as changed.
            onChanged();
        }
    }
}
