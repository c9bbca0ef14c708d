/*
 * Protocol buffer builder for a message with a string name and a nested MessageValue. The nested
 * value is held either in value or, after getMessageFieldBuilder has run, in a nested field
 * builder, and every reader checks the nested builder first.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class MessageFieldBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public MessageValue value;
    public SingleFieldBuilderV3 valueBuilder;
    public String name = "";

    public final MessageField buildMessage() {
        MessageField messageField = new MessageField(this);
        messageField.name = this.name;
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.valueBuilder;
        if (singleFieldBuilderV3 == null) {
            messageField.value = this.value;
        } else {
            messageField.value = (MessageValue) singleFieldBuilderV3.build();
        }

        onBuilt();
        return messageField;
    }

    public final MessageValue getMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.valueBuilder;
        // With no builder and no value the default instance is returned, so the result is never
        // null.
        return singleFieldBuilderV3 == null ? this.value == null ? MessageValue.DEFAULT_INSTANCE : this.value : (MessageValue) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 getMessageFieldBuilder() {
        if (this.valueBuilder == null) {
            // Seeds the builder with the current message and clears value, which leaves the
            // builder as the sole holder.
            this.valueBuilder = new SingleFieldBuilderV3(getMessage(), getParentForChildren(), isClean());
            this.value = null;
        }

        return this.valueBuilder;
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 marks the end of input.
                        if (tag != 0) {
                            // Tag 10 is field 1, length-delimited (1 << 3 | 2), read as UTF-8
                            // text; a repeat overwrites the name.
                            if (tag == 10) {
                                this.name = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            // Tag 18 is field 2, length-delimited (2 << 3 | 2); it is merged into
                            // the nested builder, so repeats combine.
                            if (tag == 18) {
                                codedInputStream.readMessage((MessageLite.Builder) (Object) getMessageFieldBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            // Unknown fields are kept; a false result, such as for an end-group
                            // tag, ends the loop.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.toRuntime();
                    }
                } catch (Throwable e2) {
                    // Listeners are notified even when parsing fails part way, since fields may
                    // already hold partial data.
                    onChanged();
                    throw e2;
                }
            }

            onChanged();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
