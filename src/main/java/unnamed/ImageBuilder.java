/*
 * Protobuf builder with one plain message field and a one-of slot. The slot holds either an
 * unsigned 32-bit number or an ImageValue message. Each message field lives either as a plain
 * value or inside a lazily created SingleFieldBuilderV3, never both. mergeFromStream reads tags
 * until end of input and routes each field to its holder, and buildResult copies whichever holder
 * is active into an ImageResult.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ImageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * 0 means no one-of value is set. 2 means value holds an Integer. 4 means the ImageValue sits
     * in value or, once created, in valueBuilder.
     */
    public int caseCode;
    public DefaultInstanceHolder message;
    /**
     * Once created, this builder owns the field, and message is set to null.
     */
    public SingleFieldBuilderV3 messageBuilder;
    public Object value;
    public SingleFieldBuilderV3 valueBuilder;

    public ImageBuilder() {
        this.caseCode = 0;
    }

    /**
     * Only the active case is copied: case 2 copies the Integer, and case 4 copies the built
     * sub-message or the raw value. The message field comes from its builder if one exists,
     * otherwise from message, which may be null.
     */
    public final ImageResult buildResult() {
        ImageResult imageResult = new ImageResult(this);
        int i = this.caseCode;
        if (i == 2) {
            imageResult.value = this.value;
        }
        if (i == 4) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.valueBuilder;
            if (singleFieldBuilderV3 == null) {
                imageResult.value = this.value;
            } else {
                imageResult.value = singleFieldBuilderV3.build();
            }
        }
        SingleFieldBuilderV3 singleFieldBuilderV32 = this.messageBuilder;
        if (singleFieldBuilderV32 == null) {
            imageResult.message = this.message;
        } else {
            imageResult.message = (DefaultInstanceHolder) singleFieldBuilderV32.build();
        }
        onBuilt();
        return imageResult;
    }

    public final SingleFieldBuilderV3 getMessageBuilder() {
        if (this.messageBuilder == null) {
            // The new builder is seeded with the current value or the default. Clearing message
            // afterwards leaves the builder as the only holder.
            this.messageBuilder = new SingleFieldBuilderV3(getMessageValue(), getParentForChildren(), isClean());
            this.message = null;
        }
        return this.messageBuilder;
    }

    public final DefaultInstanceHolder getMessageValue() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.messageBuilder;
        if (singleFieldBuilderV3 == null) {
            DefaultInstanceHolder defaultInstanceHolder = this.message;
            // A null message reads as the default instance.
            return defaultInstanceHolder == null ? DefaultInstanceHolder.DEFAULT_INSTANCE : defaultInstanceHolder;
        }
        return (DefaultInstanceHolder) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 getValueBuilder() {
        if (this.valueBuilder == null) {
            // When another case is active, for example 2 holding an Integer, the default
            // ImageValue replaces it first, so the cast below does not fail.
            if (this.caseCode != 4) {
                this.value = ImageValue.DEFAULT_INSTANCE;
            }
            this.valueBuilder = new SingleFieldBuilderV3((ImageValue) this.value, getParentForChildren(), isClean());
            this.value = null;
        }
        // Setting case 4 discards any case-2 number, and onChanged notifies the parent builder.
        this.caseCode = 4;
        onChanged();
        return this.valueBuilder;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // A null registry throws NullPointerException before any byte is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag is the field number shifted left by 3, combined with the wire
                        // type. So 16 is field 2 as a varint, 26 is field 3 and 34 is field 4,
                        // both length-delimited. Tag 0 marks end of input.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 16) {
                                this.value = Integer.valueOf(codedInputStream.readUInt32());
                                this.caseCode = 2;
                                continue;
                            }
                            if (tag == 26) {
                                // readMessage merges into the existing sub-builder, so repeated
                                // field-3 entries combine rather than replace each other.
                                codedInputStream.readMessage((MessageBuilder) (Object) getMessageBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            if (tag == 34) {
                                codedInputStream.readMessage((MessageBuilder) (Object) getValueBuilder().getBuilder(), extensionRegistryLite);
                                this.caseCode = 4;
                                continue;
                            }
                            // A false result means an end-group tag closed this message, so the
                            // loop stops.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // When the parse failure wraps an IOException, that underlying exception
                        // is what propagates.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // onChanged also runs on failure, so the parent sees the fields merged before
                    // the error.
                    onChanged();
                    throw t;
                }
            }
            onChanged();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
