/*
 * Builds a Wrapper whose payload is one of eleven mutually exclusive cases numbered 1 to 11: case
 * 3 is a boolean and every other case is a sub-message. valueCase_ records the active case, and
 * its content lives either as a plain object in value_ or, once the matching get…Builder has been
 * called, inside a lazily created SingleFieldBuilderV3, after which value_ is nulled. parseFrom
 * and mergeFrom fill the builder through the per-case getters and merge methods, and build reads
 * whichever store the active case uses.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Cases 1 and 2 share the FirstMessage type and cases 5, 10 and 11 share PayloadMessage, so the
 * case number, not the value's class, tells which field is set.
 */
public final class WrapperBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Content of the active case while no nested builder holds it: a Boolean for case 3, otherwise
     * the sub-message; a get…Builder call moves it into that builder and sets this to null.
     */
    public Object value_;

    /**
     * One lazily created nested builder per message case; once one exists, it, not value_, holds
     * that case's content, and the merge methods and build consult it first.
     */
    public SingleFieldBuilderV3 firstBuilder_;

    public SingleFieldBuilderV3 secondBuilder_;

    public SingleFieldBuilderV3 fourthBuilder_;

    public SingleFieldBuilderV3 fifthBuilder_;

    public SingleFieldBuilderV3 tenthBuilder_;

    public SingleFieldBuilderV3 eleventhBuilder_;

    public SingleFieldBuilderV3 sixthBuilder_;

    public SingleFieldBuilderV3 ninthBuilder_;

    public SingleFieldBuilderV3 seventhBuilder_;

    public SingleFieldBuilderV3 eighthBuilder_;

    /**
     * 0 means no case is set; each setter, merge, getter and parsed field overwrites it, so build
     * only ever emits the most recently selected case.
     */
    public int valueCase_ = 0;

    /**
     * Selects case 10 and returns its nested builder, creating it on first use. The builder is
     * seeded from value_ only when case 10 is already active; otherwise the PayloadMessage default
     * is used, since value_ may hold another case's object.
     */
    public final SingleFieldBuilderV3 getTenthBuilder() {
        if (tenthBuilder_ == null) {
            if (valueCase_ != 10) {
                value_ = PayloadMessage.DEFAULT_INSTANCE;
            }

            tenthBuilder_ = new SingleFieldBuilderV3((PayloadMessage) value_, getParentForChildren(), isClean());
            // From here the builder owns the content; build and mergeTenth check tenthBuilder_
            // before value_, so value_ is no longer read for this case.
            value_ = null;
        }

        // Set even when the builder already existed, so calling the getter alone selects case 10;
        // onChanged then notifies any parent builder.
        valueCase_ = 10;
        onChanged();
        return tenthBuilder_;
    }

    /**
     * Same lazy switch for case 2, which carries a FirstMessage just like case 1.
     */
    public final SingleFieldBuilderV3 getSecondBuilder() {
        if (secondBuilder_ == null) {
            if (valueCase_ != 2) {
                value_ = FirstMessage.DEFAULT_INSTANCE;
            }

            secondBuilder_ = new SingleFieldBuilderV3((FirstMessage) value_, getParentForChildren(), isClean());
            value_ = null;
        }

        valueCase_ = 2;
        onChanged();
        return secondBuilder_;
    }

    /**
     * Same lazy switch for case 6, seeded from SixthMessage.
     */
    public final SingleFieldBuilderV3 getSixthBuilder() {
        if (sixthBuilder_ == null) {
            if (valueCase_ != 6) {
                value_ = SixthMessage.DEFAULT_INSTANCE;
            }

            sixthBuilder_ = new SingleFieldBuilderV3((SixthMessage) value_, getParentForChildren(), isClean());
            value_ = null;
        }

        valueCase_ = 6;
        onChanged();
        return sixthBuilder_;
    }

    /**
     * Same lazy switch for case 9, seeded from NinthMessage.
     */
    public final SingleFieldBuilderV3 getNinthBuilder() {
        if (ninthBuilder_ == null) {
            if (valueCase_ != 9) {
                value_ = NinthMessage.DEFAULT_INSTANCE;
            }

            ninthBuilder_ = new SingleFieldBuilderV3((NinthMessage) value_, getParentForChildren(), isClean());
            value_ = null;
        }

        valueCase_ = 9;
        onChanged();
        return ninthBuilder_;
    }

    /**
     * Same lazy switch for case 5; cases 5, 10 and 11 each keep their own PayloadMessage builder.
     */
    public final SingleFieldBuilderV3 getFifthBuilder() {
        if (fifthBuilder_ == null) {
            if (valueCase_ != 5) {
                value_ = PayloadMessage.DEFAULT_INSTANCE;
            }

            fifthBuilder_ = new SingleFieldBuilderV3((PayloadMessage) value_, getParentForChildren(), isClean());
            value_ = null;
        }

        valueCase_ = 5;
        onChanged();
        return fifthBuilder_;
    }

    /**
     * Same lazy switch for case 7, seeded from SeventhMessage.
     */
    public final SingleFieldBuilderV3 getSeventhBuilder() {
        if (seventhBuilder_ == null) {
            if (valueCase_ != 7) {
                value_ = SeventhMessage.DEFAULT_INSTANCE;
            }

            seventhBuilder_ = new SingleFieldBuilderV3((SeventhMessage) value_, getParentForChildren(), isClean());
            value_ = null;
        }

        valueCase_ = 7;
        onChanged();
        return seventhBuilder_;
    }

    /**
     * Same lazy switch for case 11, seeded from PayloadMessage.
     */
    public final SingleFieldBuilderV3 getEleventhBuilder() {
        if (eleventhBuilder_ == null) {
            if (valueCase_ != 11) {
                value_ = PayloadMessage.DEFAULT_INSTANCE;
            }

            eleventhBuilder_ = new SingleFieldBuilderV3((PayloadMessage) value_, getParentForChildren(), isClean());
            value_ = null;
        }

        valueCase_ = 11;
        onChanged();
        return eleventhBuilder_;
    }

    /**
     * Same lazy switch for case 8, whose content is itself a Wrapper, so these messages can nest.
     */
    public final SingleFieldBuilderV3 getEighthBuilder() {
        if (eighthBuilder_ == null) {
            if (valueCase_ != 8) {
                value_ = Wrapper.DEFAULT_INSTANCE;
            }

            eighthBuilder_ = new SingleFieldBuilderV3((Wrapper) value_, getParentForChildren(), isClean());
            value_ = null;
        }

        valueCase_ = 8;
        onChanged();
        return eighthBuilder_;
    }

    /**
     * Same lazy switch for case 4, seeded from FourthMessage.
     */
    public final SingleFieldBuilderV3 getFourthBuilder() {
        if (fourthBuilder_ == null) {
            if (valueCase_ != 4) {
                value_ = FourthMessage.DEFAULT_INSTANCE;
            }

            fourthBuilder_ = new SingleFieldBuilderV3((FourthMessage) value_, getParentForChildren(), isClean());
            value_ = null;
        }

        valueCase_ = 4;
        onChanged();
        return fourthBuilder_;
    }

    /**
     * Merges another Wrapper into this one: the other's active case goes through its merge method,
     * or is set directly for the boolean, and its unknown fields are added.
     */
    public final WrapperBuilder mergeFrom(Wrapper other) {
        // Merging the shared default instance changes nothing, so it returns early without calling
        // onChanged.
        if (other == Wrapper.DEFAULT_INSTANCE) return this;

        // ErrorLogger2.ordinalOf maps the other message's case to a position; positions 0 to 4
        // follow cases 1 to 5, but 5 to 10 map to cases 10, 11, 6, 9, 7 and 8. Any other position
        // only merges unknown fields.
        switch (ErrorLogger2.ordinalOf(other.getValueCase())) {
            case 0: mergeFirst(other.getFirst()); break;
            case 1: mergeSecond(other.getSecond()); break;
            // A boolean replaces rather than merges; if the other message's case isn't 3, its
            // value reads as false.
            case 2: this.setBoolean(other.valueCase_ == 3 ? ((Boolean) other.Value_).booleanValue() : false); break;
            case 3: mergeFourth(other.getFourth()); break;
            case 4: mergeFifth(other.getFifth()); break;
            case 5: mergeTenth(other.getTenth()); break;
            case 6: mergeEleventh(other.getEleventh()); break;
            case 7: mergeSixth(other.getSixth()); break;
            case 8: mergeNinth(other.getNinth()); break;
            // Reads the field directly, falling back to the SeventhMessage default when the other
            // message isn't in case 7.
            case 9: mergeSeventh(other.valueCase_ == 7 ? (SeventhMessage) other.Value_ : SeventhMessage.DEFAULT_INSTANCE); break;
            case 10: mergeEighth(other.getEighth()); break;
            default: break;
        }

        // Unknown fields are merged whichever case was merged, so fields this builder can't parse
        // are kept.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
    }

    /**
     * Selects case 3 and stores the boxed boolean in value_, replacing whatever another case kept
     * there; this case has no nested builder.
     */
    public final void setBoolean(boolean value) {
        valueCase_ = 3;
        value_ = Boolean.valueOf(value);
        onChanged();
    }

    /**
     * Copies the active case into a new Wrapper: only the branch matching valueCase_ runs, taking
     * the nested builder's built message when that builder exists, else value_.
     */
    public final Wrapper build() {
        Wrapper result = new Wrapper(this);
        if (valueCase_ == 1) {
            if (firstBuilder_ == null) {
                result.Value_ = value_;
            } else {
                result.Value_ = ((Object) firstBuilder_.build());
            }
        }

        if (valueCase_ == 2) {
            if (secondBuilder_ == null) {
                result.Value_ = value_;
            } else {
                result.Value_ = ((Object) secondBuilder_.build());
            }
        }

        // The boolean case has no nested builder, so value_ is always the source; after
        // setBoolean(true), Value_ becomes Boolean.TRUE.
        if (valueCase_ == 3) {
            result.Value_ = value_;
        }

        if (valueCase_ == 4) {
            if (fourthBuilder_ == null) {
                result.Value_ = value_;
            } else {
                result.Value_ = ((Object) fourthBuilder_.build());
            }
        }

        if (valueCase_ == 5) {
            if (fifthBuilder_ == null) {
                result.Value_ = value_;
            } else {
                result.Value_ = ((Object) fifthBuilder_.build());
            }
        }

        if (valueCase_ == 6) {
            if (sixthBuilder_ == null) {
                result.Value_ = value_;
            } else {
                result.Value_ = ((Object) sixthBuilder_.build());
            }
        }

        if (valueCase_ == 7) {
            if (seventhBuilder_ == null) {
                result.Value_ = value_;
            } else {
                result.Value_ = ((Object) seventhBuilder_.build());
            }
        }

        if (valueCase_ == 8) {
            if (eighthBuilder_ == null) {
                result.Value_ = value_;
            } else {
                result.Value_ = ((Object) eighthBuilder_.build());
            }
        }

        if (valueCase_ == 9) {
            if (ninthBuilder_ == null) {
                result.Value_ = value_;
            } else {
                result.Value_ = ((Object) ninthBuilder_.build());
            }
        }

        if (valueCase_ == 10) {
            if (tenthBuilder_ == null) {
                result.Value_ = value_;
            } else {
                result.Value_ = ((Object) tenthBuilder_.build());
            }
        }

        if (valueCase_ == 11) {
            if (eleventhBuilder_ == null) {
                result.Value_ = value_;
            } else {
                result.Value_ = ((Object) eleventhBuilder_.build());
            }
        }

        // Copied after the content so the result's case matches it; with valueCase_ 0 no branch
        // above ran and the result gets case 0.
        result.valueCase_ = valueCase_;
        this.onBuilt();
        return result;
    }

    /**
     * Merges a PayloadMessage into case 11 and selects it. With no nested builder, an active case
     * 11 holding a non-default value is combined field by field with the incoming one into a fresh
     * message; a default stored value, or another active case, is simply replaced by the incoming
     * message.
     */
    public final void mergeEleventh(PayloadMessage value) {
        if (eleventhBuilder_ == null) {
            if (valueCase_ == 11) {
                // Identity check against the shared default: merging into an empty message would
                // equal the incoming one, so the copy is skipped.
                if (value_ != PayloadMessage.DEFAULT_INSTANCE) {
                    PayloadMessageBuilder builder = new PayloadMessageBuilder();
                    builder.mergeFrom((PayloadMessage) value_);
                    builder.mergeFrom(value);
                    value_ = builder.buildPartial();
                } else {
                    value_ = value;
                }
                onChanged();
            } else {
                value_ = value;
                onChanged();
            }
        } else if (valueCase_ == 11) {
            eleventhBuilder_.mergeFrom(value);
        } else {
            eleventhBuilder_.setMessage(value);
        }

        // Set last, once the value is in place, so the case always matches the stored content.
        valueCase_ = 11;
    }

    /**
     * Same three-way merge for case 8, but the combine step re-enters this class: a builder from
     * the default Wrapper merges the current and incoming Wrappers through mergeFrom.
     */
    public final void mergeEighth(Wrapper value) {
        if (eighthBuilder_ == null) {
            if (valueCase_ == 8) {
                if (value_ != Wrapper.DEFAULT_INSTANCE) {
                    WrapperBuilder builder = Wrapper.DEFAULT_INSTANCE.toBuilder();
                    builder.mergeFrom((Wrapper) value_);
                    builder.mergeFrom(value);
                    // Uses build here, where the other merge methods use buildPartial.
                    value_ = builder.build();
                } else {
                    value_ = value;
                }
                onChanged();
            } else {
                value_ = value;
                onChanged();
            }
        } else if (valueCase_ == 8) {
            eighthBuilder_.mergeFrom(value);
        } else {
            eighthBuilder_.setMessage(value);
        }

        valueCase_ = 8;
    }

    public final SingleFieldBuilderV3 getFirstBuilder() {
        if (firstBuilder_ == null) {
            if (valueCase_ != 1) {
                value_ = FirstMessage.DEFAULT_INSTANCE;
            }

            firstBuilder_ = new SingleFieldBuilderV3((FirstMessage) value_, getParentForChildren(), isClean());
            value_ = null;
        }

        valueCase_ = 1;
        onChanged();
        return firstBuilder_;
    }

    /**
     * Same three-way merge as mergeEleventh, for case 1, combining with FirstMessageBuilder.
     */
    public final void mergeFirst(FirstMessage value) {
        if (firstBuilder_ == null) {
            if (valueCase_ == 1) {
                if (value_ != FirstMessage.DEFAULT_INSTANCE) {
                    FirstMessageBuilder builder = new FirstMessageBuilder();
                    builder.mergeFrom((FirstMessage) value_);
                    builder.mergeFrom(value);
                    value_ = builder.buildPartial();
                } else {
                    value_ = value;
                }
                onChanged();
            } else {
                value_ = value;
                onChanged();
            }
        } else if (valueCase_ == 1) {
            firstBuilder_.mergeFrom(value);
        } else {
            firstBuilder_.setMessage(value);
        }

        valueCase_ = 1;
    }

    /**
     * Same three-way merge for case 4, combining with FourthMessageBuilder.
     */
    public final void mergeFourth(FourthMessage value) {
        if (fourthBuilder_ == null) {
            if (valueCase_ == 4) {
                if (value_ != FourthMessage.DEFAULT_INSTANCE) {
                    FourthMessageBuilder builder = new FourthMessageBuilder();
                    builder.mergeFrom((FourthMessage) value_);
                    builder.mergeFrom(value);
                    value_ = builder.buildPartial();
                } else {
                    value_ = value;
                }
                onChanged();
            } else {
                value_ = value;
                onChanged();
            }
        } else if (valueCase_ == 4) {
            fourthBuilder_.mergeFrom(value);
        } else {
            fourthBuilder_.setMessage(value);
        }

        valueCase_ = 4;
    }

    /**
     * Same three-way merge for case 6, combining with SixthMessageBuilder.
     */
    public final void mergeSixth(SixthMessage value) {
        if (sixthBuilder_ == null) {
            if (valueCase_ == 6) {
                if (value_ != SixthMessage.DEFAULT_INSTANCE) {
                    SixthMessageBuilder builder = new SixthMessageBuilder();
                    builder.mergeFrom((SixthMessage) value_);
                    builder.mergeFrom(value);
                    value_ = builder.buildPartial();
                } else {
                    value_ = value;
                }
                onChanged();
            } else {
                value_ = value;
                onChanged();
            }
        } else if (valueCase_ == 6) {
            sixthBuilder_.mergeFrom(value);
        } else {
            sixthBuilder_.setMessage(value);
        }

        valueCase_ = 6;
    }

    /**
     * Same three-way merge for case 7, combining with SeventhMessageBuilder.
     */
    public final void mergeSeventh(SeventhMessage value) {
        if (seventhBuilder_ == null) {
            if (valueCase_ == 7) {
                if (value_ != SeventhMessage.DEFAULT_INSTANCE) {
                    SeventhMessageBuilder builder = new SeventhMessageBuilder();
                    builder.mergeFrom((SeventhMessage) value_);
                    builder.mergeFrom(value);
                    value_ = builder.buildPartial();
                } else {
                    value_ = value;
                }
                onChanged();
            } else {
                value_ = value;
                onChanged();
            }
        } else if (valueCase_ == 7) {
            seventhBuilder_.mergeFrom(value);
        } else {
            seventhBuilder_.setMessage(value);
        }

        valueCase_ = 7;
    }

    /**
     * Same three-way merge for case 5; it uses fifthBuilder_ only, so a PayloadMessage merged here
     * never touches cases 10 or 11.
     */
    public final void mergeFifth(PayloadMessage value) {
        if (fifthBuilder_ == null) {
            if (valueCase_ == 5) {
                if (value_ != PayloadMessage.DEFAULT_INSTANCE) {
                    PayloadMessageBuilder builder = new PayloadMessageBuilder();
                    builder.mergeFrom((PayloadMessage) value_);
                    builder.mergeFrom(value);
                    value_ = builder.buildPartial();
                } else {
                    value_ = value;
                }
                onChanged();
            } else {
                value_ = value;
                onChanged();
            }
        } else if (valueCase_ == 5) {
            fifthBuilder_.mergeFrom(value);
        } else {
            fifthBuilder_.setMessage(value);
        }

        valueCase_ = 5;
    }

    /**
     * Same three-way merge for case 9, combining with NinthMessageBuilder.
     */
    public final void mergeNinth(NinthMessage value) {
        if (ninthBuilder_ == null) {
            if (valueCase_ == 9) {
                if (value_ != NinthMessage.DEFAULT_INSTANCE) {
                    NinthMessageBuilder builder = new NinthMessageBuilder();
                    builder.mergeFrom((NinthMessage) value_);
                    builder.mergeFrom(value);
                    value_ = builder.buildPartial();
                } else {
                    value_ = value;
                }
                onChanged();
            } else {
                value_ = value;
                onChanged();
            }
        } else if (valueCase_ == 9) {
            ninthBuilder_.mergeFrom(value);
        } else {
            ninthBuilder_.setMessage(value);
        }

        valueCase_ = 9;
    }

    /**
     * Same three-way merge for case 10, combining with PayloadMessageBuilder.
     */
    public final void mergeTenth(PayloadMessage value) {
        if (tenthBuilder_ == null) {
            if (valueCase_ == 10) {
                if (value_ != PayloadMessage.DEFAULT_INSTANCE) {
                    PayloadMessageBuilder builder = new PayloadMessageBuilder();
                    builder.mergeFrom((PayloadMessage) value_);
                    builder.mergeFrom(value);
                    value_ = builder.buildPartial();
                } else {
                    value_ = value;
                }
                onChanged();
            } else {
                value_ = value;
                onChanged();
            }
        } else if (valueCase_ == 10) {
            tenthBuilder_.mergeFrom(value);
        } else {
            tenthBuilder_.setMessage(value);
        }

        valueCase_ = 10;
    }

    /**
     * Same three-way merge for case 2, using FirstMessage types as case 1 does but stored under
     * case 2.
     */
    public final void mergeSecond(FirstMessage value) {
        if (secondBuilder_ == null) {
            if (valueCase_ == 2) {
                if (value_ != FirstMessage.DEFAULT_INSTANCE) {
                    FirstMessageBuilder builder = new FirstMessageBuilder();
                    builder.mergeFrom((FirstMessage) value_);
                    builder.mergeFrom(value);
                    value_ = builder.buildPartial();
                } else {
                    value_ = value;
                }
                onChanged();
            } else {
                value_ = value;
                onChanged();
            }
        } else if (valueCase_ == 2) {
            secondBuilder_.mergeFrom(value);
        } else {
            secondBuilder_.setMessage(value);
        }

        valueCase_ = 2;
    }

    /**
     * Reads fields until end of input or an end-group tag, routing each known field into its case;
     * a later field of another case supersedes an earlier one, since every branch resets
     * valueCase_.
     */
    public final void parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Fails with a NullPointerException when no registry is given, before any input is
        // consumed.
        extensionRegistry.getClass();
        try {
            boolean done = false;
            while (!done) {
                try {
                    // A tag is the field number shifted left three bits ORed with the wire type:
                    // 10 is field 1, wire type 2 (length-delimited); 24 is field 3, wire type 0
                    // (varint); 90 is field 11, wire type 2.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // The message is merged straight into the nested builder, which
                        // getFirstBuilder creates and selects first, so a second field 1 right
                        // after merges into the first instead of replacing it.
                        case 10:
                            input.readMessage((MessageBuilder) (Object) getFirstBuilder().getBuilder(), extensionRegistry);
                            valueCase_ = 1;
                            break;
                        case 18:
                            input.readMessage((MessageBuilder) (Object) getSecondBuilder().getBuilder(), extensionRegistry);
                            valueCase_ = 2;
                            break;
                        case 24:
                            // readBool's primitive result is boxed into value_; no nested builder
                            // is involved.
                            value_ = input.readBool();
                            valueCase_ = 3;
                            break;
                        case 34:
                            input.readMessage((MessageBuilder) (Object) getFourthBuilder().getBuilder(), extensionRegistry);
                            valueCase_ = 4;
                            break;
                        case 42:
                            input.readMessage((MessageBuilder) (Object) getFifthBuilder().getBuilder(), extensionRegistry);
                            valueCase_ = 5;
                            break;
                        case 50:
                            input.readMessage((MessageBuilder) (Object) getSixthBuilder().getBuilder(), extensionRegistry);
                            valueCase_ = 6;
                            break;
                        case 58:
                            input.readMessage((MessageBuilder) (Object) getSeventhBuilder().getBuilder(), extensionRegistry);
                            valueCase_ = 7;
                            break;
                        case 66:
                            input.readMessage((MessageBuilder) (Object) getEighthBuilder().getBuilder(), extensionRegistry);
                            valueCase_ = 8;
                            break;
                        case 74:
                            input.readMessage((MessageBuilder) (Object) getNinthBuilder().getBuilder(), extensionRegistry);
                            valueCase_ = 9;
                            break;
                        case 82:
                            input.readMessage((MessageBuilder) (Object) getTenthBuilder().getBuilder(), extensionRegistry);
                            valueCase_ = 10;
                            break;
                        case 90:
                            input.readMessage((MessageBuilder) (Object) getEleventhBuilder().getBuilder(), extensionRegistry);
                            valueCase_ = 11;
                            break;
                        // Unknown tags are kept by the base class; a false return marks an
                        // end-group tag, which stops the loop.
                        default:
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException exception) {
                    // InvalidProtocolBufferException is not passed on as is; the result of unwrap() is thrown
                    // instead.
                    throw exception.unwrapIOException();
                }
            }
        } finally {
            // Runs even when parsing throws, so a parent builder learns of fields already merged.
            onChanged();
        }
    }
}
