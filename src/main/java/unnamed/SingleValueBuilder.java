/*
 * A protobuf builder for SingleValueMessage, with one value chosen by valueCase and a separate
 * message field. mergeFromStream reads tags and stores each field either in value or in a lazily
 * created nested builder. buildPartialMessage copies whichever form is live into a new message.
 * Once a nested SingleFieldBuilderV3 exists, it owns that field's data and the plain field is
 * cleared, so later reads must go through the builder.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class SingleValueBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Holds the current choice: a boxed Integer for cases 2 and 5, or a ValueMessage for case 4
     * until its field builder takes over.
     */
    public Object value;
    public SingleFieldBuilderV3 valueFieldBuilder;
    public MessageValue messageValue;
    public SingleFieldBuilderV3 messageValueBuilder;
    /**
     * 0 means no choice is set; 2, 4 and 5 are the field numbers the parser stores into value.
     */
    public int valueCase = 0;

    public final SingleValueMessage buildPartialMessage() {
        SingleValueMessage singleValueMessage = new SingleValueMessage(this);
        int valueCase = this.valueCase;
        // Only the field matching valueCase is copied; with case 0, value is left as the new
        // message has it.
        if (valueCase == 2) {
            singleValueMessage.value = this.value;
        }
        if (valueCase == 5) {
            singleValueMessage.value = this.value;
        }
        if (valueCase == 4) {
            SingleFieldBuilderV3 valueFieldBuilder = this.valueFieldBuilder;
            // Case 4 lives either as a plain message or inside its field builder, depending on
            // whether getValueFieldBuilder has been called.
            if (valueFieldBuilder == null) {
                singleValueMessage.value = this.value;
            } else {
                singleValueMessage.value = valueFieldBuilder.build();
            }
        }
        // The message field is copied whatever valueCase is, and it is null if it was never set or
        // read.
        SingleFieldBuilderV3 messageValueBuilder = this.messageValueBuilder;
        if (messageValueBuilder == null) {
            singleValueMessage.valueMessage = this.messageValue;
        } else {
            singleValueMessage.valueMessage = (MessageValue) messageValueBuilder.build();
        }
        singleValueMessage.valueCase = this.valueCase;
        onBuilt();
        return singleValueMessage;
    }

    public final SingleFieldBuilderV3 getValueFieldBuilder() {
        if (this.valueFieldBuilder == null) {
            // If another case is active, its value is dropped and the nested builder starts from
            // the default ValueMessage; otherwise it starts from the stored case-4 message.
            if (this.valueCase != 4) {
                this.value = ValueMessage.DEFAULT_INSTANCE;
            }
            this.valueFieldBuilder = new SingleFieldBuilderV3((ValueMessage) this.value, getParentForChildren(), isClean());
            // The nested builder now owns the data, so value is cleared and only one copy exists.
            this.value = null;
        }
        // Calling this selects case 4 even if nothing is written to the builder afterwards.
        this.valueCase = 4;
        onChanged();
        return this.valueFieldBuilder;
    }

    public final MessageValue getValue() {
        SingleFieldBuilderV3 messageValueBuilder = this.messageValueBuilder;
        if (messageValueBuilder == null) {
            MessageValue messageValue = this.messageValue;
            // Never returns null: an unset field reads as the default instance.
            return messageValue == null ? MessageValue.DEFAULT_INSTANCE : messageValue;
        }
        return (MessageValue) messageValueBuilder.getMessage();
    }

    public final SingleFieldBuilderV3 getValueBuilder() {
        SingleFieldBuilderV3 messageValueBuilder = this.messageValueBuilder;
        if (messageValueBuilder == null) {
            // Seeded from getValue, so an unset field starts from the default instance.
            messageValueBuilder = new SingleFieldBuilderV3(getValue(), getParentForChildren(), isClean());
            this.messageValueBuilder = messageValueBuilder;
            this.messageValue = null;
        }
        return messageValueBuilder;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // getClass serves only as a null check on the registry and throws before any input is
            // read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // A tag is the field number shifted left by 3 plus the wire type. For
                            // example, 16 is field 2 as a varint, and 34 is (4 << 3) | 2, a
                            // length-delimited field 4.
                            if (tag == 16) {
                                this.value = codedInputStream.readUInt32();
                                this.valueCase = 2;
                                continue;
                            }
                            if (tag == 26) {
                                // Field 3 merges into the message builder and leaves valueCase
                                // alone, because it is copied outside the case switch.
                                codedInputStream.readMessage((MessageLite.Builder) (Object) getValueBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            if (tag == 34) {
                                // A repeated field 4 merges into the existing nested builder
                                // instead of replacing it.
                                codedInputStream.readMessage((MessageLite.Builder) (Object) getValueFieldBuilder().getBuilder(), extensionRegistryLite);
                                this.valueCase = 4;
                                continue;
                            }
                            if (tag == 40) {
                                // Cases 2 and 5 both store an Integer in value; the last such tag
                                // in the stream replaces whatever case was set before.
                                this.value = codedInputStream.readUInt32();
                                this.valueCase = 5;
                                continue;
                            }
                            // Unrecognized tags are kept as unknown fields; a false return, such
                            // as for an end-group tag, ends parsing.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // A protocol error that wraps an IOException is unwrapped, so the
                        // underlying I/O error is what propagates.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged still runs on failure, so a parent builder is told about fields
                    // merged before the error.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(SingleValueMessage.class);
    }

    @Override
    public SingleValueMessage getDefaultInstanceForType() {
        return SingleValueMessage.DEFAULT_INSTANCE;
    }

    @Override
    public SingleValueMessage build() {
        // No required-field check is made here, so build returns the same result as buildPartial.
        return buildPartialMessage();
    }

    @Override
    public SingleValueMessage buildPartial() {
        return buildPartialMessage();
    }

    @Override
    public SingleValueBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        // Checked IOExceptions reach the caller through the rethrow helper in mergeFromStream,
        // although that method declares none.
        mergeFromStream(input, registry);
        return this;
    }
}
