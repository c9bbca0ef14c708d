/*
 * Builder for a message with four nested message fields. For each field it keeps either a plain
 * message or a lazily created SingleFieldBuilderV3. Once the builder exists it is the only source:
 * the plain field is cleared. The getters read whichever is active and fall back to the type's
 * default instance. readFields decodes the wire format into these builders, and buildPartial
 * copies each active value into a new KeyValueModel.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;

public final class ProtoMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public FirstMessage firstMessage;
    public SingleFieldBuilderV3 firstBuilder;
    public EmptyMessage secondMessage;
    public SingleFieldBuilderV3 secondBuilder;
    public ThirdMessage thirdMessage;
    public SingleFieldBuilderV3 thirdBuilder;
    public MessageDefaults fourthMessage;
    public SingleFieldBuilderV3 fourthBuilder;

    /**
     * Each field is taken from its nested builder when one exists, otherwise from the plain field,
     * which may be null. No required-field check is made. onBuilt runs after all four fields are
     * copied.
     */
    public final KeyValueModel buildPartial() {
        KeyValueModel model = new KeyValueModel(this);
        SingleFieldBuilderV3 builder = this.firstBuilder;
        if (builder == null) {
            model.firstMessage = this.firstMessage;
        } else {
            model.firstMessage = (FirstMessage) builder.build();
        }

        builder = this.secondBuilder;
        if (builder == null) {
            model.secondMessage = this.secondMessage;
        } else {
            model.secondMessage = (EmptyMessage) builder.build();
        }

        builder = this.thirdBuilder;
        if (builder == null) {
            model.thirdMessage = this.thirdMessage;
        } else {
            model.thirdMessage = (ThirdMessage) builder.build();
        }

        builder = this.fourthBuilder;
        if (builder == null) {
            model.fourthMessage = this.fourthMessage;
        } else {
            model.fourthMessage = (MessageDefaults) builder.build();
        }

        this.onBuilt();
        return model;
    }

    /**
     * Never returns null: an unset field gives FirstMessage.DEFAULT_INSTANCE. With a nested
     * builder present it returns that builder's current message.
     */
    public final FirstMessage getFirstMessage() {
        SingleFieldBuilderV3 builder = this.firstBuilder;
        if (builder == null) {
            FirstMessage message = this.firstMessage;
            return message == null ? FirstMessage.DEFAULT_INSTANCE : message;
        } else {
            return (FirstMessage) builder.getMessage();
        }
    }

    /**
     * The nested builder is created on first use from the current value, then the plain field is
     * set to null, so later reads and buildPartial go through the builder. The second, third and
     * fourth fields follow the same pattern.
     */
    public final SingleFieldBuilderV3 firstFieldBuilder() {
        if (this.firstBuilder == null) {
            this.firstBuilder = new SingleFieldBuilderV3(this.getFirstMessage(), this.getParentForChildren(), this.isClean());
            this.firstMessage = null;
        }

        return this.firstBuilder;
    }

    public final ThirdMessage getThirdMessage() {
        SingleFieldBuilderV3 builder = this.thirdBuilder;
        if (builder == null) {
            ThirdMessage message = this.thirdMessage;
            return message == null ? ThirdMessage.DEFAULT_INSTANCE : message;
        } else {
            return (ThirdMessage) builder.getMessage();
        }
    }

    public final SingleFieldBuilderV3 thirdFieldBuilder() {
        if (this.thirdBuilder == null) {
            this.thirdBuilder = new SingleFieldBuilderV3(this.getThirdMessage(), this.getParentForChildren(), this.isClean());
            this.thirdMessage = null;
        }

        return this.thirdBuilder;
    }

    public final MessageDefaults getFourthMessage() {
        SingleFieldBuilderV3 builder = this.fourthBuilder;
        if (builder == null) {
            MessageDefaults message = this.fourthMessage;
            return message == null ? MessageDefaults.DEFAULT_INSTANCE : message;
        } else {
            return (MessageDefaults) builder.getMessage();
        }
    }

    public final SingleFieldBuilderV3 fourthFieldBuilder() {
        if (this.fourthBuilder == null) {
            this.fourthBuilder = new SingleFieldBuilderV3(this.getFourthMessage(), this.getParentForChildren(), this.isClean());
            this.fourthMessage = null;
        }

        return this.fourthBuilder;
    }

    public final EmptyMessage getSecondMessage() {
        SingleFieldBuilderV3 builder = this.secondBuilder;
        if (builder == null) {
            EmptyMessage message = this.secondMessage;
            return message == null ? EmptyMessage.DEFAULT_INSTANCE : message;
        } else {
            return (EmptyMessage) builder.getMessage();
        }
    }

    public final SingleFieldBuilderV3 secondFieldBuilder() {
        if (this.secondBuilder == null) {
            this.secondBuilder = new SingleFieldBuilderV3(this.getSecondMessage(), this.getParentForChildren(), this.isClean());
            this.secondMessage = null;
        }

        return this.secondBuilder;
    }

    // Reads tagged fields 1 to 4 until the end of input or an unknown field that cannot be kept.
    public final void readFields(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
        // getClass() on a null registry throws NullPointerException, so a registry is required.
        registry.getClass();
        boolean done = false;

        try {
            while (!done) {
                try {
                    // A tag of 0 means the end of input and ends the loop.
                    int tag = stream.C();
                    if (tag != 0) {
                        // A tag is the field number shifted left by 3 plus the wire type. 10, 18,
                        // 26 and 34 are fields 1 to 4 with wire type 2 (length-delimited): 10 = 1
                        // << 3 | 2.
                        if (tag != 10) {
                            if (tag != 18) {
                                if (tag != 26) {
                                    if (tag != 34) {
                                        // Any other tag goes to parseUnknownField. If it reports
                                        // false, reading stops without an error.
                                        if (super.parseUnknownField(stream, registry, tag)) {
                                            continue;
                                        }

                                        done = true;
                                        continue;
                                    }

                                    // Each occurrence of a field is read into the same nested
                                    // builder, so a field that repeats in the input is merged
                                    // rather than replaced.
                                    stream.u(this.fourthFieldBuilder().getBuilder(), registry);
                                    continue;
                                }

                                stream.u(this.thirdFieldBuilder().getBuilder(), registry);
                                continue;
                            }

                            stream.u(this.secondFieldBuilder().getBuilder(), registry);
                            continue;
                        }

                        stream.u(this.firstFieldBuilder().getBuilder(), registry);
                        continue;
                    }

                    done = true;
                } catch (ProtoParseException e) {
                    // The exception from unwrapIOException is what gets thrown.
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // onChanged runs in finally, so it runs even when parsing stops with an exception.
            this.onChanged();
        }
    }
}
