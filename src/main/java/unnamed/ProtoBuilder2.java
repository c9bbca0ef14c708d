/*
 * Builder for EmptyMessage6 holding two nested message fields, each kept either as a plain value
 * or, once requested, inside a SingleFieldBuilderV3. The getters read whichever form is current
 * and fall back to the type's default, the builder accessors switch a field to its nested-builder
 * form, and readFrom parses wire data into those nested builders. build and buildPartial go
 * through buildMessage, and mergeFrom goes through readFrom.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class ProtoBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public InnerMessage messageField;
    public SingleFieldBuilderV3 messageBuilder;
    public FieldMessage fieldValue;
    public SingleFieldBuilderV3 fieldBuilder;

    /**
     * Creates the message from this builder's current state and then calls onBuilt; build and
     * buildPartial behave the same here.
     */
    public final EmptyMessage6 buildMessage() {
        EmptyMessage6 protoBuildPartial1 = new EmptyMessage6(this);
        SingleFieldBuilderV3 messageBuilder = this.messageBuilder;
        if (messageBuilder != null) {
            InnerMessage builtMessage = (InnerMessage) messageBuilder.build();
        }
        SingleFieldBuilderV3 fieldBuilder = this.fieldBuilder;
        if (fieldBuilder != null) {
            FieldMessage builtField = (FieldMessage) fieldBuilder.build();
        }
        onBuilt();
        return protoBuildPartial1;
    }

    /**
     * Never returns null: the nested builder's message wins, then the stored value, then
     * FieldMessage.DEFAULT.
     */
    public final FieldMessage getMessageField() {
        SingleFieldBuilderV3 builder = this.fieldBuilder;
        if (builder == null) {
            FieldMessage protoField = this.fieldValue;
            return protoField == null ? FieldMessage.DEFAULT : protoField;
        }
        return (FieldMessage) builder.getMessage();
    }

    /**
     * Created on first call and seeded with the current value; fieldValue is then cleared so the
     * nested builder is the only holder of the field from then on.
     */
    public final SingleFieldBuilderV3 getFieldBuilder() {
        if (this.fieldBuilder == null) {
            this.fieldBuilder = new SingleFieldBuilderV3(getMessageField(), getParentForChildren(), isClean());
            this.fieldValue = null;
        }
        return this.fieldBuilder;
    }

    public final InnerMessage getMessageOrDefault() {
        SingleFieldBuilderV3 builder = this.messageBuilder;
        if (builder == null) {
            InnerMessage message = this.messageField;
            return message == null ? InnerMessage.DEFAULT : message;
        }
        return (InnerMessage) builder.getMessage();
    }

    /**
     * Same lazy switch as getFieldBuilder, for the other field.
     */
    public final SingleFieldBuilderV3 getMessageBuilder() {
        if (this.messageBuilder == null) {
            this.messageBuilder = new SingleFieldBuilderV3(getMessageOrDefault(), getParentForChildren(), isClean());
            this.messageField = null;
        }
        return this.messageBuilder;
    }

    /**
     * Each tag is the field number shifted left three bits plus the wire type: 10 is field 1 and
     * 18 is field 2, both length-delimited (1<<3|2 and 2<<3|2). Tag 0 marks the end of input, and
     * parseUnknownField returns false at an end-group tag, which also stops the loop.
     */
    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        // Forces a NullPointerException for a null registry before any input is read.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            codedInputStream.readMessage((MessageBuilder) (Object) getMessageBuilder().getBuilder(), extensionRegistryLite);
                        } else if (tag == 18) {
                            codedInputStream.readMessage((MessageBuilder) (Object) getFieldBuilder().getBuilder(), extensionRegistryLite);
                        } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged runs even when parsing fails, so fields merged before the error
                    // are still reported.
                    onChanged();
                    throw th;
                }
            } catch (Throwable th2) {
                throw rethrow(th2);
            }
        }
        onChanged();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(EmptyMessage6.class);
    }

    @Override
    public EmptyMessage6 getDefaultInstanceForType() {
        return EmptyMessage6.DEFAULT_INSTANCE;
    }

    @Override
    public EmptyMessage6 build() {
        return buildMessage();
    }

    @Override
    public EmptyMessage6 buildPartial() {
        return buildMessage();
    }

    @Override
    public ProtoBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        readFrom(input, registry);
        return this;
    }
}
