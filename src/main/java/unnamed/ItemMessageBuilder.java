/*
 * Builds an ItemMessage with one string field and one nested MessageValue field, and merges those
 * fields from protobuf wire data. The nested value lives in message_ until getMessageFieldBuilder
 * is called. From then on a SingleFieldBuilderV3 holds it, and both buildMessage and getMessage
 * check for the builder first.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ItemMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String stringValue_ = "";
    public MessageValue message_;
    public SingleFieldBuilderV3 messageBuilder_;

    public final ItemMessage buildMessage() {
        ItemMessage result = new ItemMessage(this);
        SingleFieldBuilderV3 builder = this.messageBuilder_;
        if (builder == null) {
            result.message = this.message_;
        } else {
            result.message = (MessageValue) builder.build();
        }

        this.onBuilt();
        return result;
    }

    /**
     * An unset field reads as MessageValue.DEFAULT_INSTANCE, never as null.
     */
    public final MessageValue getMessage() {
        SingleFieldBuilderV3 builder = this.messageBuilder_;
        if (builder == null) {
            MessageValue message = this.message_;
            if (message == null) {
                message = MessageValue.DEFAULT_INSTANCE;
            }

            return message;
        } else {
            return (MessageValue) builder.getMessage();
        }
    }

    public final SingleFieldBuilderV3 getMessageFieldBuilder() {
        SingleFieldBuilderV3 builder = this.messageBuilder_;
        if (builder == null) {
            builder = new SingleFieldBuilderV3(this.getMessage(), this.getParentForChildren(), this.isClean());
            this.messageBuilder_ = builder;
            // message_ is cleared so that the field builder is the only holder of the value from
            // now on.
            this.message_ = null;
        }

        return builder;
    }

    /**
     * Tags 10 and 18 are fields 1 and 2, both length-delimited. Field 1 merges into the nested
     * builder, and field 2 replaces stringValue_ after UTF-8 validation. Tag 0 ends the input.
     * Other tags are kept as unknown fields, and a false from parseUnknownField stops the reading.
     */
    public final void readFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        try {
            if (registry == null) {
                throw new NullPointerException();
            }
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            input.readMessage((MessageBuilder) (Object) this.getMessageFieldBuilder().getBuilder(), registry);
                        } else if (tag == 18) {
                            this.stringValue_ = input.readStringRequireUtf8();
                        } else if (!super.parseUnknownField(input, registry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A wrapped I/O failure is rethrown as its underlying IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged also runs on failure, so fields merged before the error are still
                    // reported to the parent.
                    this.onChanged();
                    throw e;
                }
            }

            this.onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it, because the cast to T
     * is erased at runtime.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
