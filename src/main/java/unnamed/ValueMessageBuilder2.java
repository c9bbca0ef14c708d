/*
 * Builder for ValueMessage2 around a oneof: oneofCase 2 to 5 picks text, shape, image or video,
 * and the chosen value sits either in oneofValue or in a lazily created SingleFieldBuilderV3 for
 * that case. Each getter switches the oneof to its case and moves the value into its nested
 * builder. mergeFromStream reads tags from the wire into these builders, and buildValue copies
 * whichever case is active into the message's value.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class ValueMessageBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * 0 means no oneof member is set; buildValue then leaves the message's value unset.
     */
    public int oneofCase = 0;
    public Object oneofValue;
    public SingleFieldBuilderV3 textBuilder;
    public SingleFieldBuilderV3 shapeBuilder;
    public SingleFieldBuilderV3 imageBuilder;
    public SingleFieldBuilderV3 videoBuilder;
    public String text = "";

    public final ValueMessage2 buildValue() {
        ValueMessage2 valueMessage = new ValueMessage2(this);

        // For the active case a nested builder, if present, is built; otherwise the raw oneofValue
        // is used.
        if (this.oneofCase == 2) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.textBuilder;
            if (singleFieldBuilderV3 == null) {
                valueMessage.value = this.oneofValue;
            } else {
                valueMessage.value = singleFieldBuilderV3.build();
            }
        }

        if (this.oneofCase == 3) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.shapeBuilder;
            if (singleFieldBuilderV3 == null) {
                valueMessage.value = this.oneofValue;
            } else {
                valueMessage.value = singleFieldBuilderV3.build();
            }
        }

        if (this.oneofCase == 4) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.imageBuilder;
            if (singleFieldBuilderV3 == null) {
                valueMessage.value = this.oneofValue;
            } else {
                valueMessage.value = singleFieldBuilderV3.build();
            }
        }

        if (this.oneofCase == 5) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.videoBuilder;
            if (singleFieldBuilderV3 == null) {
                valueMessage.value = this.oneofValue;
            } else {
                valueMessage.value = singleFieldBuilderV3.build();
            }
        }
        onBuilt();
        return valueMessage;
    }

    public final SingleFieldBuilderV3 getShapeBuilder() {
        if (this.shapeBuilder == null) {
            // The current value seeds the nested builder only when shape is already the active
            // case; any other case starts from the default instance.
            if (this.oneofCase != 3) {
                this.oneofValue = ShapeMessage.DEFAULT_INSTANCE;
            }
            this.shapeBuilder = new SingleFieldBuilderV3((ShapeMessage) this.oneofValue, getParentForChildren(), isClean());
            // Cleared because the nested builder now holds the value, and buildValue reads the
            // builder when it exists.
            this.oneofValue = null;
        }
        // Set even when the builder already existed, so asking for this builder makes shape the
        // active member.
        this.oneofCase = 3;
        onChanged();
        return this.shapeBuilder;
    }

    public final SingleFieldBuilderV3 getTextBuilder() {
        if (this.textBuilder == null) {
            // As in getShapeBuilder: the current value is kept only when text is already active.
            if (this.oneofCase != 2) {
                this.oneofValue = ParserHolder.DEFAULT_INSTANCE;
            }
            this.textBuilder = new SingleFieldBuilderV3((ParserHolder) this.oneofValue, getParentForChildren(), isClean());
            this.oneofValue = null;
        }
        this.oneofCase = 2;
        onChanged();
        return this.textBuilder;
    }

    public final SingleFieldBuilderV3 getVideoBuilder() {
        if (this.videoBuilder == null) {
            // Starts from the default video message unless video is already the active case.
            if (this.oneofCase != 5) {
                this.oneofValue = VideoMessage.DEFAULT_INSTANCE;
            }
            this.videoBuilder = new SingleFieldBuilderV3((VideoMessage) this.oneofValue, getParentForChildren(), isClean());
            this.oneofValue = null;
        }
        this.oneofCase = 5;
        onChanged();
        return this.videoBuilder;
    }

    public final SingleFieldBuilderV3 getImageBuilder() {
        if (this.imageBuilder == null) {
            // Starts from the default image message unless image is already the active case.
            if (this.oneofCase != 4) {
                this.oneofValue = ImageMessage.DEFAULT_INSTANCE;
            }
            this.imageBuilder = new SingleFieldBuilderV3((ImageMessage) this.oneofValue, getParentForChildren(), isClean());
            this.oneofValue = null;
        }
        this.oneofCase = 4;
        onChanged();
        return this.imageBuilder;
    }

    /**
     * Reads fields until end of input; a tag is the field number shifted left 3 bits ORed with the
     * wire type, so 10 is field 1 as a length-delimited string and 18, 26, 34 and 42 are fields 2
     * to 5 as nested messages.
     */
    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            boolean done = false;

            extensionRegistryLite.getClass();

            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();

                        // Tag 0 marks the end of the input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.text = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 18) {
                            codedInputStream.readMessage((MessageBuilder) (Object) getTextBuilder().getBuilder(), extensionRegistryLite);

                            // Set after the nested read too, so the member just read is the active
                            // case.
                            this.oneofCase = 2;
                        } else if (tag == 26) {
                            codedInputStream.readMessage((MessageBuilder) (Object) getShapeBuilder().getBuilder(), extensionRegistryLite);

                            this.oneofCase = 3;
                        } else if (tag == 34) {
                            codedInputStream.readMessage((MessageBuilder) (Object) getImageBuilder().getBuilder(), extensionRegistryLite);

                            this.oneofCase = 4;
                        } else if (tag == 42) {
                            codedInputStream.readMessage((MessageBuilder) (Object) getVideoBuilder().getBuilder(), extensionRegistryLite);

                            this.oneofCase = 5;
                        } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {

                        // Rethrows the underlying IOException when the parse error wraps one.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged also runs on failure, so listeners see fields merged before the
                    // error.
                    onChanged();
                    throw th;
                }
            }

            onChanged();
        } catch (Throwable th) {
            // Rethrows checked exceptions unchanged even though this method declares none.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(ValueMessage2.class);
    }

    @Override
    public ValueMessage2 getDefaultInstanceForType() {
        return ValueMessage2.DEFAULT_INSTANCE;
    }

    @Override
    public ValueMessage2 build() {
        // Both build and buildPartial call buildValue, so neither checks that fields are set.
        return buildValue();
    }

    @Override
    public ValueMessage2 buildPartial() {
        return buildValue();
    }

    @Override
    public ValueMessageBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        // Delegates to mergeFromStream and returns this for chaining.
        mergeFromStream(input, registry);
        return this;
    }
}
