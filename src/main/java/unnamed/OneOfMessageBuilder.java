package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

/**
 * Protobuf builder for ChoiceMessage, which holds a oneof of FirstOption or SecondOption plus a
 * separate ChoiceDetails field. Each oneof value lives in messageField until its own
 * SingleFieldBuilderV3 is requested, and oneofCase records which alternative is set. Values arrive
 * by merging another message or by parsing a stream, and buildPartial snapshots the current state
 * into a new message.
 */
public final class OneOfMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * 0 means no alternative is set, 1 means FirstOption and 2 means SecondOption.
     */
    public int oneofCase = 0;
    /**
     * Holds the current oneof value while its field builder is absent, and is cleared once a field
     * builder takes ownership.
     */
    public Object messageField;
    public SingleFieldBuilderV3 firstFieldBuilder;
    public SingleFieldBuilderV3 secondFieldBuilder;
    public ChoiceDetails thirdMessage;
    public SingleFieldBuilderV3 thirdFieldBuilder;

    /**
     * Takes the choice from the live field builder when one exists and from messageField
     * otherwise; details stay null when never set.
     */
    public final ChoiceMessage buildPartial() {
        ChoiceMessage choiceMessage = new ChoiceMessage(this);
        if (this.oneofCase == 1) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.firstFieldBuilder;
            if (singleFieldBuilderV3 == null) {
                choiceMessage.choice = this.messageField;
            } else {
                choiceMessage.choice = singleFieldBuilderV3.build();
            }
        }
        if (this.oneofCase == 2) {
            SingleFieldBuilderV3 singleFieldBuilderV32 = this.secondFieldBuilder;
            if (singleFieldBuilderV32 == null) {
                choiceMessage.choice = this.messageField;
            } else {
                choiceMessage.choice = singleFieldBuilderV32.build();
            }
        }
        SingleFieldBuilderV3 singleFieldBuilderV33 = this.thirdFieldBuilder;
        if (singleFieldBuilderV33 == null) {
            choiceMessage.details = this.thirdMessage;
        } else {
            choiceMessage.details = (ChoiceDetails) singleFieldBuilderV33.build();
        }
        choiceMessage.choiceCase = this.oneofCase;
        // onBuilt marks the builder clean, so the next change notifies the parent builder again.
        onBuilt();
        return choiceMessage;
    }

    public final SingleFieldBuilderV3 getFirstFieldBuilder() {
        if (this.firstFieldBuilder == null) {
            // When the oneof holds the other alternative, the builder starts from the default
            // instead of casting the wrong type. For example, with case 2 set, messageField holds
            // a SecondOption and is discarded here.
            if (this.oneofCase != 1) {
                this.messageField = FirstOption.DEFAULT_INSTANCE;
            }
            this.firstFieldBuilder = new SingleFieldBuilderV3((FirstOption) this.messageField, getParentForChildren(), isClean());
            this.messageField = null;
        }
        // Requesting this builder selects the first alternative even if nothing is ever written to
        // it.
        this.oneofCase = 1;
        onChanged();
        return this.firstFieldBuilder;
    }

    public final SingleFieldBuilderV3 getSecondFieldBuilder() {
        if (this.secondFieldBuilder == null) {
            if (this.oneofCase != 2) {
                this.messageField = SecondOption.DEFAULT_INSTANCE;
            }
            this.secondFieldBuilder = new SingleFieldBuilderV3((SecondOption) this.messageField, getParentForChildren(), isClean());
            this.messageField = null;
        }
        this.oneofCase = 2;
        onChanged();
        return this.secondFieldBuilder;
    }

    public final ChoiceDetails getThirdMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.thirdFieldBuilder;
        if (singleFieldBuilderV3 == null) {
            ChoiceDetails details = this.thirdMessage;
            return details == null ? ChoiceDetails.DEFAULT_INSTANCE : details;
        }
        return (ChoiceDetails) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 getThirdFieldBuilder() {
        if (this.thirdFieldBuilder == null) {
            // Seeds the builder with the current or default details and drops the plain copy, so
            // from then on only the builder holds the value.
            this.thirdFieldBuilder = new SingleFieldBuilderV3(getThirdMessage(), getParentForChildren(), isClean());
            this.thirdMessage = null;
        }
        return this.thirdFieldBuilder;
    }

    public final OneOfMessageBuilder mergeFromMessage(ChoiceMessage message) {
        FirstOption firstOption;
        SecondOption secondOption;
        // Merging the default instance changes nothing, so it returns early.
        if (message == ChoiceMessage.DEFAULT_INSTANCE) {
            return this;
        }
        if ((message.details != null ? 1 : 0) != 0) {
            ChoiceDetails details = message.details;
            if (details == null) {
                details = ChoiceDetails.DEFAULT_INSTANCE;
            }
            mergeThird(details);
        }
        int choiceCase = message.choiceCase;
        // choiceCase 1 maps to 1, 2 to 2, 0 to 3 and anything else to 0. ErrorLogger2.ordinal then
        // turns that into the index tested below. Index 0 merges the first option, 1 merges the
        // second, and any other index leaves the oneof untouched.
        int caseIndex = ErrorLogger2.ordinal(choiceCase != 0 ? choiceCase != 1 ? choiceCase != 2 ? 0 : 2 : 1 : 3);
        if (caseIndex == 0) {
            if (message.choiceCase == 1) {
                firstOption = (FirstOption) message.choice;
            } else {
                firstOption = FirstOption.DEFAULT_INSTANCE;
            }
            mergeFirst(firstOption);
        } else if (caseIndex == 1) {
            if (message.choiceCase == 2) {
                secondOption = (SecondOption) message.choice;
            } else {
                secondOption = SecondOption.DEFAULT_INSTANCE;
            }
            mergeSecond(secondOption);
        }
        // Keeps on this builder the unknown fields carried by the source message.
        OneOfMessageBuilder oneOfMessageBuilder = (OneOfMessageBuilder) super.mergeUnknownFields(message.unknownFieldSet());
        onChanged();
        return this;
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            // Fails fast with NullPointerException when no registry is passed.
            registry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A zero tag marks the end of input. Tags 10, 18 and 26 are fields 1, 2
                        // and 3 with the length-delimited wire type, computed as field number
                        // times eight plus two.
                        int tag = stream.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // Reading into the field builder both parses the nested message
                                // and selects this alternative. A later tag 18 switches the oneof
                                // to the second option.
                                stream.readMessage((BuilderBase) (Object) getFirstFieldBuilder().getBuilder(), registry);
                                this.oneofCase = 1;
                                continue;
                            }
                            if (tag == 18) {
                                stream.readMessage((BuilderBase) (Object) getSecondFieldBuilder().getBuilder(), registry);
                                this.oneofCase = 2;
                                continue;
                            }
                            if (tag == 26) {
                                stream.readMessage((BuilderBase) (Object) getThirdFieldBuilder().getBuilder(), registry);
                                continue;
                            }
                            // parseUnknownField keeps unrecognized fields and returns false on an
                            // end-group tag, which also ends the loop.
                            if (super.parseUnknownField(stream, registry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (MessageReadException readException) {
                        throw readException.asIoException();
                    }
                } catch (Throwable failure) {
                    // Listeners are notified even when parsing fails, because fields read before
                    // the failure have already changed this builder.
                    onChanged();
                    throw failure;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as IOException unchanged without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Without a field builder, an existing non-default FirstOption is merged field by field
     * through a temporary builder, and otherwise the incoming value replaces it. With a field
     * builder, the value is merged only if the first alternative is already selected; otherwise
     * setMessage overwrites the leftover value. In every case the first alternative ends up
     * selected.
     */
    public final void mergeFirst(FirstOption firstOption) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.firstFieldBuilder;
        int i = this.oneofCase;
        if (singleFieldBuilderV3 == null) {
            if (i != 1 || this.messageField == FirstOption.DEFAULT_INSTANCE) {
                this.messageField = firstOption;
            } else {
                FirstOptionBuilder builder = new FirstOptionBuilder();
                builder.mergeFrom((FirstOption) this.messageField);
                builder.mergeFrom(firstOption);
                this.messageField = builder.buildPartial();
            }
            onChanged();
        } else if (i == 1) {
            singleFieldBuilderV3.mergeFrom(firstOption);
        } else {
            singleFieldBuilderV3.setMessage(firstOption);
        }
        this.oneofCase = 1;
    }

    /**
     * Same rules as mergeFirst, applied to the second alternative and oneof case 2.
     */
    public final void mergeSecond(SecondOption secondOption) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.secondFieldBuilder;
        int i = this.oneofCase;
        if (singleFieldBuilderV3 == null) {
            if (i != 2 || this.messageField == SecondOption.DEFAULT_INSTANCE) {
                this.messageField = secondOption;
            } else {
                MessageBuilder28 messageBuilder28 = new MessageBuilder28();
                messageBuilder28.mergeFrom((SecondOption) this.messageField);
                messageBuilder28.mergeFrom(secondOption);
                this.messageField = messageBuilder28.buildPartial();
            }
            onChanged();
        } else if (i == 2) {
            singleFieldBuilderV3.mergeFrom(secondOption);
        } else {
            singleFieldBuilderV3.setMessage(secondOption);
        }
        this.oneofCase = 2;
    }

    /**
     * An unset details field simply takes the incoming value. An existing one is combined through
     * a temporary builder, so fields set on both sides take the incoming values under protobuf
     * merge rules.
     */
    public final void mergeThird(ChoiceDetails details) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.thirdFieldBuilder;
        if (singleFieldBuilderV3 == null) {
            ChoiceDetails current = this.thirdMessage;
            if (current != null) {
                ChoiceDetailsBuilder builder = new ChoiceDetailsBuilder();
                builder.mergeFrom(current);
                builder.mergeFrom(details);
                this.thirdMessage = builder.buildPartial();
            } else {
                this.thirdMessage = details;
            }
            onChanged();
            return;
        }
        singleFieldBuilderV3.mergeFrom(details);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
