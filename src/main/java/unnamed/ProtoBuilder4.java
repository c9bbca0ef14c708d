/*
 * Protobuf builder for ProtoMessage with a string label and two nested message fields, value and
 * other. Each nested field is held either as a plain message or, once its field builder is
 * requested, inside a SingleFieldBuilderV3 that takes over. Getters and buildPartial read
 * whichever form is active. mergeFrom reads tagged fields from a stream into that state and leaves
 * unrecognised ones to the parent's unknown-field handling.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class ProtoBuilder4 extends GeneratedMessageV3.Builder implements MessageOrBuilder {

    public String label = "";
    public ValueMessage value;
    /**
     * Non-null once getValueFieldBuilder has run; from then on it holds the value and the plain
     * field stays null.
     */
    public SingleFieldBuilderV3 valueBuilder;
    public Other other;
    public SingleFieldBuilderV3 otherBuilder;

    public final ProtoMessage buildPartial() {
        ProtoMessage defaultProtoMessage = new ProtoMessage(this);
        // A field builder wins over the plain field; a field never set stays null on the message.
        SingleFieldBuilderV3 value = this.valueBuilder;
        if (value == null) {
            defaultProtoMessage.value = this.value;
        } else {
            defaultProtoMessage.value = (ValueMessage) value.build();
        }
        SingleFieldBuilderV3 other = this.otherBuilder;
        if (other == null) {
            defaultProtoMessage.other = this.other;
        } else {
            defaultProtoMessage.other = (Other) other.build();
        }
        onBuilt();
        return defaultProtoMessage;
    }

    public final ValueMessage getValue() {
        SingleFieldBuilderV3 value = this.valueBuilder;
        if (value != null) {
            return (ValueMessage) value.getMessage();
        }
        ValueMessage value2 = this.value;
        // Never returns null: an unset field reads as DEFAULT_INSTANCE.
        return value2 == null ? ValueMessage.DEFAULT_INSTANCE : value2;
    }

    public final SingleFieldBuilderV3 getValueFieldBuilder() {
        if (this.valueBuilder == null) {
            // The new field builder starts from the current value, or from the default instance
            // when unset.
            this.valueBuilder = new SingleFieldBuilderV3(getValue(), getParentForChildren(), isClean());
            // Cleared so the field builder is the only copy of the value.
            this.value = null;
        }
        return this.valueBuilder;
    }

    public final Other getOther() {
        SingleFieldBuilderV3 other = this.otherBuilder;
        if (other != null) {
            return (Other) other.getMessage();
        }
        Other other2 = this.other;
        return other2 == null ? Other.DEFAULT_INSTANCE : other2;
    }

    public final SingleFieldBuilderV3 getOtherFieldBuilder() {
        if (this.otherBuilder == null) {
            this.otherBuilder = new SingleFieldBuilderV3(getOther(), getParentForChildren(), isClean());
            this.other = null;
        }
        return this.otherBuilder;
    }

    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tags follow the protobuf wire format: 10, 18 and 26 are fields 1, 2
                            // and 3 with length-delimited encoding. Nested messages are merged
                            // into the existing field builder, so a repeated occurrence merges
                            // with earlier data rather than replacing it.
                            if (tag == 10) {
                                codedInputStream.readMessage((MessageLite.Builder) (Object) getValueFieldBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            if (tag == 18) {
                                codedInputStream.readMessage((MessageLite.Builder) (Object) getOtherFieldBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            if (tag == 26) {
                                // Invalid UTF-8 fails the parse; a later occurrence overwrites an
                                // earlier label.
                                this.label = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            // A false result, as for an end-group tag, stops the loop just like
                            // end of input.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // An InvalidProtocolBufferException that wraps an IOException is rethrown
                        // as that IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged runs even when parsing fails, since fields read before the error
                    // are already merged in.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
