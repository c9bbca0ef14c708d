/*
 * Builds a protobuf message with one plain message field and a three-member oneof whose active
 * member is tracked by valueCase_ (2, 3 or 4, and 0 for none). Each field is held either as a
 * plain message in singleMessage_ or value_, or inside a SingleFieldBuilderV3 created lazily by
 * its builder getter. Once that builder exists it owns the value and the plain slot is nulled. The
 * setters, mergeFrom and parseFrom all work through these two storage forms, and buildPartial
 * reads whichever form is live to assemble a OneofMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.util.Objects;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder28 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Plain value of the single message field, used only while singleMessageBuilder_ is null; null
     * means unset.
     */
    public BaseMessage singleMessage_;
    public SingleFieldBuilderV3 singleMessageBuilder_;
    /**
     * Slot shared by whichever oneof member valueCase_ names: a ValueMessage4 for cases 2 and 3, a
     * BaseMessage for case 4. It is nulled once that member's builder exists.
     */
    public Object value_;
    public int valueCase_ = 0;
    /**
     * Builders for oneof cases 2, 3 and 4, each created by the matching get...Builder method.
     */
    public SingleFieldBuilderV3 secondBuilder_;
    public SingleFieldBuilderV3 thirdBuilder_;
    public SingleFieldBuilderV3 fourthBuilder_;

    /**
     * The single field comes from its builder if one exists, else from the plain slot, which may
     * be null. Only the oneof member matching valueCase_ is written into the result, so a value or
     * builder left over from another case is not copied.
     */
    public final OneofMessage buildPartial() {
        OneofMessage oneofMessage = new OneofMessage(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleMessageBuilder_;
        if (singleFieldBuilderV3 == null) {
            oneofMessage.singleMessage_ = this.singleMessage_;
        } else {
            oneofMessage.singleMessage_ = (BaseMessage) singleFieldBuilderV3.build();
        }
        if (this.valueCase_ == 2) {
            SingleFieldBuilderV3 secondBuilder = this.secondBuilder_;
            if (secondBuilder == null) {
                oneofMessage.value_ = this.value_;
            } else {
                oneofMessage.value_ = secondBuilder.build();
            }
        }
        if (this.valueCase_ == 3) {
            SingleFieldBuilderV3 thirdBuilder = this.thirdBuilder_;
            if (thirdBuilder == null) {
                oneofMessage.value_ = this.value_;
            } else {
                oneofMessage.value_ = thirdBuilder.build();
            }
        }
        if (this.valueCase_ == 4) {
            SingleFieldBuilderV3 fourthBuilder = this.fourthBuilder_;
            if (fourthBuilder == null) {
                oneofMessage.value_ = this.value_;
            } else {
                oneofMessage.value_ = fourthBuilder.build();
            }
        }
        oneofMessage.valueCase_ = this.valueCase_;
        onBuilt();
        return oneofMessage;
    }

    /**
     * If case 4 is not active, the builder starts from the default BaseMessage and whatever value_
     * held for another case is dropped. Otherwise it starts from the current case-4 value. Calling
     * this switches the oneof to case 4 even if nothing is then set: with valueCase_ at 2, the
     * case-2 member stops being built.
     */
    public final SingleFieldBuilderV3 getFourthBuilder() {
        if (this.fourthBuilder_ == null) {
            if (this.valueCase_ != 4) {
                this.value_ = BaseMessage.DEFAULT_INSTANCE;
            }
            this.fourthBuilder_ = new SingleFieldBuilderV3((BaseMessage) this.value_, getParentForChildren(), isClean());
            this.value_ = null;
        }
        this.valueCase_ = 4;
        onChanged();
        return this.fourthBuilder_;
    }

    /**
     * Same pattern as getFourthBuilder for case 2, seeded with the ValueMessage4 default.
     */
    public final SingleFieldBuilderV3 getSecondBuilder() {
        if (this.secondBuilder_ == null) {
            if (this.valueCase_ != 2) {
                this.value_ = ValueMessage4.DEFAULT_INSTANCE;
            }
            this.secondBuilder_ = new SingleFieldBuilderV3((ValueMessage4) this.value_, getParentForChildren(), isClean());
            this.value_ = null;
        }
        this.valueCase_ = 2;
        onChanged();
        return this.secondBuilder_;
    }

    /**
     * Never returns null: an unset plain field reads as the BaseMessage default, and once a
     * builder exists its current message is returned.
     */
    public final BaseMessage getSingleMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleMessageBuilder_;
        if (singleFieldBuilderV3 == null) {
            BaseMessage baseMessage = this.singleMessage_;
            BaseMessage defaultMessage = BaseMessage.DEFAULT_INSTANCE;
            return baseMessage == null ? defaultMessage : baseMessage;
        }
        return (BaseMessage) singleFieldBuilderV3.getMessage();
    }

    /**
     * Seeds the builder from getSingleMessage, so an unset field starts at the default. It then
     * nulls singleMessage_ because the builder now holds the value. Later calls return the same
     * builder.
     */
    public final SingleFieldBuilderV3 getSingleMessageBuilder() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleMessageBuilder_;
        if (singleFieldBuilderV3 == null) {
            singleFieldBuilderV3 = new SingleFieldBuilderV3(getSingleMessage(), getParentForChildren(), isClean());
            this.singleMessageBuilder_ = singleFieldBuilderV3;
            this.singleMessage_ = null;
        }
        return singleFieldBuilderV3;
    }

    /**
     * Same pattern as getFourthBuilder for case 3, seeded with the ValueMessage4 default.
     */
    public final SingleFieldBuilderV3 getThirdBuilder() {
        if (this.thirdBuilder_ == null) {
            if (this.valueCase_ != 3) {
                this.value_ = ValueMessage4.DEFAULT_INSTANCE;
            }
            this.thirdBuilder_ = new SingleFieldBuilderV3((ValueMessage4) this.value_, getParentForChildren(), isClean());
            this.value_ = null;
        }
        this.valueCase_ = 3;
        onChanged();
        return this.thirdBuilder_;
    }

    /**
     * Merges into the case-4 value when case 4 is already active, and replaces it otherwise.
     * Without a builder, a non-default current value is merged field by field with the argument
     * through a temporary BaseMessageBuilder, while a default current value is simply replaced.
     * With a builder, the builder merges or replaces the same way. Every path leaves the oneof on
     * case 4.
     */
    public final void setFourth(BaseMessage baseMessage) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.fourthBuilder_;
        if (singleFieldBuilderV3 == null) {
            if (this.valueCase_ == 4) {
                Object obj = this.value_;
                BaseMessage defaultMessage = BaseMessage.DEFAULT_INSTANCE;
                if (obj != defaultMessage) {
                    BaseMessageBuilder builder = new BaseMessageBuilder();
                    builder.mergeFrom((BaseMessage) obj);
                    builder.mergeFrom(baseMessage);
                    baseMessage = builder.build();
                }
                this.value_ = baseMessage;
            } else {
                this.value_ = baseMessage;
            }
            onChanged();
        } else if (this.valueCase_ == 4) {
            singleFieldBuilderV3.mergeFrom(baseMessage);
        } else {
            singleFieldBuilderV3.setMessage(baseMessage);
        }
        this.valueCase_ = 4;
    }

    /**
     * Case-2 counterpart of setFourth, merging through a temporary ValueMessageBuilder4.
     */
    public final void setSecond(ValueMessage4 valueMessage4) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.secondBuilder_;
        if (singleFieldBuilderV3 == null) {
            if (this.valueCase_ == 2) {
                Object obj = this.value_;
                ValueMessage4 defaultMessage = ValueMessage4.DEFAULT_INSTANCE;
                if (obj != defaultMessage) {
                    ValueMessageBuilder4 builder = new ValueMessageBuilder4();
                    builder.mergeFrom((ValueMessage4) obj);
                    builder.mergeFrom(valueMessage4);
                    valueMessage4 = builder.build();
                }
                this.value_ = valueMessage4;
            } else {
                this.value_ = valueMessage4;
            }
            onChanged();
        } else if (this.valueCase_ == 2) {
            singleFieldBuilderV3.mergeFrom(valueMessage4);
        } else {
            singleFieldBuilderV3.setMessage(valueMessage4);
        }
        this.valueCase_ = 2;
    }

    /**
     * Merging the default instance does nothing. The single field is merged only when the source
     * has it set.
     */
    public final void mergeFrom(OneofMessage oneofMessage) {
        if (oneofMessage == OneofMessage.DEFAULT_INSTANCE) {
            return;
        }
        BaseMessage baseMessage = oneofMessage.singleMessage_;
        if (baseMessage != null) {
            mergeSingleMessage(baseMessage == null ? BaseMessage.DEFAULT_INSTANCE : baseMessage);
        }
        int valueCase = oneofMessage.valueCase_;
        // valueCase is mapped to an ordinal (2→1, 3→2, 4→3, 0→4, any other value→0).
        // SwitchMaps.indexOf turns that ordinal into the branch index tested below, and only
        // indices 0, 1 and 2 call a setter.
        int caseIndex = SwitchMaps.indexOf(valueCase != 0 ? valueCase != 2 ? valueCase != 3 ? valueCase != 4 ? 0 : 3 : 2 : 1 : 4);
        if (caseIndex == 0) {
            setSecond(oneofMessage.valueCase_ == 2 ? (ValueMessage4) oneofMessage.value_ : ValueMessage4.DEFAULT_INSTANCE);
        } else if (caseIndex == 1) {
            setThird(oneofMessage.valueCase_ == 3 ? (ValueMessage4) oneofMessage.value_ : ValueMessage4.DEFAULT_INSTANCE);
        } else if (caseIndex == 2) {
            setFourth(oneofMessage.valueCase_ == 4 ? (BaseMessage) oneofMessage.value_ : BaseMessage.DEFAULT_INSTANCE);
        }
        // Unknown fields carried by the source are merged in as well.
        super.mergeUnknownFields(oneofMessage.unknownFields());
        onChanged();
    }

    /**
     * Reads fields until tag 0 (end of input) or until parseUnknownField refuses a tag, such as an
     * end-group tag. A protobuf tag is the field number shifted left by three plus the wire type,
     * so 10, 18, 26 and 34 are fields 1 to 4 as length-delimited messages. Each nested message is
     * parsed straight into its field's builder, and getting that builder makes the oneof member
     * active. A repeated tag merges into the same builder, and a later different oneof tag wins.
     */
    public final void parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            Objects.requireNonNull(extensionRegistryLite);
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                codedInputStream.readMessage((a6) (Object) getSingleMessageBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            if (tag == 18) {
                                codedInputStream.readMessage((a6) (Object) getSecondBuilder().getBuilder(), extensionRegistryLite);
                                this.valueCase_ = 2;
                                continue;
                            }
                            if (tag == 26) {
                                codedInputStream.readMessage((a6) (Object) getThirdBuilder().getBuilder(), extensionRegistryLite);
                                this.valueCase_ = 3;
                                continue;
                            }
                            if (tag == 34) {
                                codedInputStream.readMessage((a6) (Object) getFourthBuilder().getBuilder(), extensionRegistryLite);
                                this.valueCase_ = 4;
                                continue;
                            }
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException exception) {
                        // unwrapIOException makes the exception thrown the IOException behind a
                        // parse error, if there is one.
                        throw exception.unwrapIOException();
                    }
                }
            } finally {
                // Runs even when parsing fails partway, so the change is signalled for the fields
                // already read.
                onChanged();
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions such as IOException escape a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Without a builder, an existing value is merged with the argument through a temporary
     * BaseMessageBuilder, and an unset field simply takes the argument. With a builder, the
     * builder does the merge.
     */
    public final void mergeSingleMessage(BaseMessage baseMessage) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleMessageBuilder_;
        if (singleFieldBuilderV3 == null) {
            BaseMessage current = this.singleMessage_;
            if (current != null) {
                BaseMessageBuilder builder = new BaseMessageBuilder();
                builder.mergeFrom(current);
                builder.mergeFrom(baseMessage);
                baseMessage = builder.build();
            }
            this.singleMessage_ = baseMessage;
            onChanged();
        } else {
            singleFieldBuilderV3.mergeFrom(baseMessage);
        }
    }

    /**
     * Case-3 counterpart of setFourth, merging through a temporary ValueMessageBuilder4.
     */
    public final void setThird(ValueMessage4 valueMessage4) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.thirdBuilder_;
        if (singleFieldBuilderV3 == null) {
            if (this.valueCase_ == 3) {
                Object obj = this.value_;
                ValueMessage4 defaultMessage = ValueMessage4.DEFAULT_INSTANCE;
                if (obj != defaultMessage) {
                    ValueMessageBuilder4 builder = new ValueMessageBuilder4();
                    builder.mergeFrom((ValueMessage4) obj);
                    builder.mergeFrom(valueMessage4);
                    valueMessage4 = builder.build();
                }
                this.value_ = valueMessage4;
            } else {
                this.value_ = valueMessage4;
            }
            onChanged();
        } else if (this.valueCase_ == 3) {
            singleFieldBuilderV3.mergeFrom(valueMessage4);
        } else {
            singleFieldBuilderV3.setMessage(valueMessage4);
        }
        this.valueCase_ = 3;
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
