/*
 * Builder for NamedValueMessage with a string name and a nested ValueMessage. The nested value
 * lives either in the plain value field or, once a nested builder has been requested, in a
 * SingleFieldBuilderV3, never both. Stream merging reads tags until end of input or an end-group
 * tag, filling name and the nested value and passing other fields to the unknown-field handling.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ValueBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String name = "";

    public SingleFieldBuilderV3 valueBuilder;

    public ValueMessage value;

    /**
     * Builds the message from this builder's state and then calls onBuilt.
     */
    public final NamedValueMessage build() {
        NamedValueMessage result = new NamedValueMessage(this);
        SingleFieldBuilderV3 builder = this.valueBuilder;
        if (builder != null) {
            ValueMessage built = (ValueMessage) builder.build();
        }
        this.onBuilt();
        return result;
    }

    /**
     * Without a field builder, gives the stored value or ValueMessage.DEFAULT_INSTANCE when unset,
     * so it never returns null.
     */
    public final ValueMessage getValue() {
        SingleFieldBuilderV3 builder = this.valueBuilder;
        if (builder == null) {
            ValueMessage value = this.value;
            return value == null ? ValueMessage.DEFAULT_INSTANCE : value;
        } else return (ValueMessage) builder.getMessage();
    }

    public final SingleFieldBuilderV3 getValueFieldBuilder() {
        // Created on first use, seeded with the current value; value is then cleared so the field
        // builder alone owns the nested message.
        if (this.valueBuilder == null) {
            this.valueBuilder = new SingleFieldBuilderV3(this.getValue(), this.getParentForChildren(), this.isClean());
            this.value = null;
        }
        return this.valueBuilder;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Fails with NullPointerException up front if no registry is given.
            extensionRegistryLite.getClass();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 means end of input.
                        if (tag != 0) {
                            // Tag 10 is field 1 as length-delimited (name); tag 18 is field 2 as
                            // length-delimited (the nested value).
                            if (tag == 10) {
                                this.name = codedInputStream.readStringRequireUtf8();
                            } else if (tag == 18) {
                                codedInputStream.readMessage((MessageLite.Builder) this.getValueFieldBuilder().getBuilder(), extensionRegistryLite);
                            } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                done = true;
                            }
                        } else done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                }
            } finally {
                // Runs even when parsing fails part way, so changes already merged are still
                // reported.
                this.onChanged();
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so an IOException from unwrapIOException reaches callers
            // of mergeFrom as is.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(NamedValueMessage.class);
    }

    @Override
    public NamedValueMessage getDefaultInstanceForType() {
        return NamedValueMessage.DEFAULT_INSTANCE;
    }

    @Override
    public NamedValueMessage buildPartial() {
        // Same as build, since build performs no required-field check.
        return build();
    }

    @Override
    public ValueBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
