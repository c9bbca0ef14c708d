/*
 * Builds a Message2 whose oneof value is chosen by valueCase_: string cases 1, 2, 3 and 7, and
 * message case 5. readFrom decodes protobuf tags into the builder, then buildMessage copies the
 * active case's value into a new message. Case 5 may live in a nested SingleFieldBuilderV3 created
 * on demand by getValueFieldBuilder. Once that builder exists, value_ is cleared and the builder
 * owns the case-5 value.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class OneofBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public Object value_;
    public SingleFieldBuilderV3 valueBuilder_;
    public boolean flag_;
    /**
     * 0 means no oneof case is set, and buildMessage then copies no value.
     */
    public int valueCase_ = 0;

    public final Message2 buildMessage() {
        Message2 message = new Message2(this);
        int i = this.valueCase_;
        if (i == 1) {
            message.value_ = this.value_;
        }
        if (this.valueCase_ == 2) {
            message.value_ = this.value_;
        }
        if (this.valueCase_ == 3) {
            message.value_ = this.value_;
        }
        // For case 5 the nested builder wins when present; otherwise the plain value_ is copied.
        if (this.valueCase_ == 5) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.valueBuilder_;
            if (singleFieldBuilderV3 == null) {
                message.value_ = this.value_;
            } else {
                message.value_ = singleFieldBuilderV3.build();
            }
        }
        if (this.valueCase_ == 7) {
            message.value_ = this.value_;
        }
        onBuilt();
        return message;
    }

    public final SingleFieldBuilderV3 getValueFieldBuilder() {
        if (this.valueBuilder_ == null) {
            // A value from another case is replaced by the default instance, so the nested builder
            // never wraps a String.
            if (this.valueCase_ != 5) {
                this.value_ = DefaultInstance2.DEFAULT_INSTANCE;
            }
            this.valueBuilder_ = new SingleFieldBuilderV3((DefaultInstance2) this.value_, getParentForChildren(), isClean());
            // Nulled so that only the nested builder holds the case-5 value from now on.
            this.value_ = null;
        }
        this.valueCase_ = 5;
        onChanged();
        return this.valueBuilder_;
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            boolean done = false;
            extensionRegistryLite.getClass();
            while (!done) {
                try {
                    try {
                        // Each tag is the field number shifted left by three, ORed with the wire
                        // type; 0 means end of input.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // 10 is field 1 with wire type 2 (length-delimited); likewise 18, 26
                            // and 58 are fields 2, 3 and 7. A later string field replaces the
                            // earlier case.
                            if (tag == 10) {
                                String text = codedInputStream.readStringRequireUtf8();
                                this.valueCase_ = 1;
                                this.value_ = text;
                            } else if (tag == 18) {
                                String text = codedInputStream.readStringRequireUtf8();
                                this.valueCase_ = 2;
                                this.value_ = text;
                            } else if (tag == 26) {
                                String text = codedInputStream.readStringRequireUtf8();
                                this.valueCase_ = 3;
                                this.value_ = text;
                            } else if (tag == 42) {
                                // 42 is field 5, length-delimited; the message merges into the
                                // nested builder, which switches the case to 5.
                                codedInputStream.readMessage((MessageBuilder) (Object) getValueFieldBuilder().getBuilder(), extensionRegistryLite);
                                this.valueCase_ = 5;
                            } else if (tag == 48) {
                                // 48 is field 6 with varint wire type, read as a boolean outside
                                // the oneof.
                                this.flag_ = codedInputStream.readBool();
                            } else if (tag == 58) {
                                String text = codedInputStream.readStringRequireUtf8();
                                this.valueCase_ = 7;
                                this.value_ = text;
                            } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // An I/O failure wrapped inside a parse exception is rethrown as that
                        // underlying IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Listeners are notified of partial changes even when reading fails.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
