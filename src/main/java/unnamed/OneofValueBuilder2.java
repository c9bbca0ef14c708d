/*
 * Protobuf builder for a message whose content is one oneof with six cases: cases 1, 2, 3 and 6
 * hold sub-messages, cases 4 and 5 hold booleans. The active case is kept in valueCase and its
 * content in value, unless a nested SingleFieldBuilderV3 for that case has been created, which
 * then owns the content while value is nulled. Data arrives from the wire through mergeFromStream,
 * from another OneofValue through mergeValueMessage, or through the per-case merge and set
 * methods. buildPartial snapshots whichever form holds the active case into a new OneofValue, and
 * mutations report themselves with onChanged.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class OneofValueBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {

    // Number of the oneof field that is currently set, 0 when none is.
    public int valueCase = 0;

    /**
     * Content of the active case while no nested builder owns it: a message for cases 1, 2, 3 and
     * 6, a Boolean for 4 and 5. The get*Builder methods hand it to their new builder and set it to
     * null.
     */
    public Object value;

    /**
     * Nested builders are created lazily and kept after the oneof moves to another case;
     * buildPartial and the merge methods use one only while its own case is active, and a later
     * merge into that case with another case active resets it with setMessage.
     */
    public SingleFieldBuilderV3 fieldOneBuilder;
    public SingleFieldBuilderV3 fieldTwoBuilder;
    public SingleFieldBuilderV3 fieldThreeBuilder;
    public SingleFieldBuilderV3 fieldSixBuilder;

    /**
     * Copies the active case into a new OneofValue. For a message case, a nested builder, if
     * present, is built; otherwise value is passed over as is. Boolean cases always copy the boxed
     * value. With valueCase 0 no branch matches and no value is copied.
     */
    public final OneofValue buildPartial() {
        OneofValue valueOneOf = new OneofValue(this);

        if (this.valueCase == 1) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.fieldOneBuilder;
            if (singleFieldBuilderV3 == null) {
                valueOneOf.value = this.value;
            }
            else {
                valueOneOf.value = singleFieldBuilderV3.build();
            }
        }

        if (this.valueCase == 2) {
            SingleFieldBuilderV3 singleFieldBuilderV4 = this.fieldTwoBuilder;
            if (singleFieldBuilderV4 == null) {
                valueOneOf.value = this.value;
            }
            else {
                valueOneOf.value = singleFieldBuilderV4.build();
            }
        }

        if (this.valueCase == 3) {
            SingleFieldBuilderV3 singleFieldBuilderV5 = this.fieldThreeBuilder;
            if (singleFieldBuilderV5 == null) {
                valueOneOf.value = this.value;
            }
            else {
                valueOneOf.value = singleFieldBuilderV5.build();
            }
        }

        if (this.valueCase == 4) {
            valueOneOf.value = this.value;
        }
        if (this.valueCase == 5) {
            valueOneOf.value = this.value;
        }
        if (this.valueCase == 6) {
            SingleFieldBuilderV3 l6FieldOneBuilder = this.fieldSixBuilder;
            if (l6FieldOneBuilder == null) {
                valueOneOf.value = this.value;
            }
            else {
                valueOneOf.value = l6FieldOneBuilder.build();
            }
        }

        // The case is copied even when it is 0, so an empty builder yields a message whose oneof
        // is unset.
        valueOneOf.valueCase = this.valueCase;
        // onBuilt lets the base builder record that a message has been built from its current
        // state.
        this.onBuilt();
        return valueOneOf;
    }

    /**
     * Makes case 2 active and returns its nested builder, creating it on first call. If case 2 was
     * not active, the builder is seeded with FieldTwoValue's default instance and whatever another
     * case held in value is dropped; otherwise it is seeded with the current case 2 message. value
     * is nulled because the builder now owns the content.
     */
    public final SingleFieldBuilderV3 getFieldTwoBuilder() {
        if (this.fieldTwoBuilder == null) {
            if (this.valueCase != 2) {
                this.value = FieldTwoValue.DEFAULT_INSTANCE;
            }

            this.fieldTwoBuilder = new SingleFieldBuilderV3((FieldTwoValue) this.value, this.getParentForChildren(), this.isClean());
            this.value = null;
        }

        // The case is set even when the builder already existed, so merely asking for the builder
        // makes case 2 active.
        this.valueCase = 2;
        this.onChanged();
        return this.fieldTwoBuilder;
    }

    /**
     * Same scheme as getFieldTwoBuilder for case 6, seeded with FieldSixValue's default instance
     * when case 6 was not active.
     */
    public final SingleFieldBuilderV3 getFieldSixBuilder() {
        if (this.fieldSixBuilder == null) {
            if (this.valueCase != 6) {
                this.value = FieldSixValue.DEFAULT_INSTANCE;
            }

            this.fieldSixBuilder = new SingleFieldBuilderV3((FieldSixValue) this.value, this.getParentForChildren(), this.isClean());

            this.value = null;
        }

        this.valueCase = 6;
        this.onChanged();
        return this.fieldSixBuilder;
    }

    /**
     * Same scheme as getFieldTwoBuilder for case 1.
     */
    public final SingleFieldBuilderV3 getFieldOneBuilder() {
        if (this.fieldOneBuilder == null) {
            if (this.valueCase != 1) {
                this.value = FieldOneValue.DEFAULT_INSTANCE;
            }

            this.fieldOneBuilder = new SingleFieldBuilderV3((FieldOneValue) this.value, this.getParentForChildren(), this.isClean());

            this.value = null;
        }

        this.valueCase = 1;
        this.onChanged();
        return this.fieldOneBuilder;
    }

    /**
     * Same scheme as getFieldTwoBuilder for case 3.
     */
    public final SingleFieldBuilderV3 getFieldThreeBuilder() {
        if (this.fieldThreeBuilder == null) {
            if (this.valueCase != 3) {
                this.value = FieldThreeValue.DEFAULT_INSTANCE;
            }

            this.fieldThreeBuilder = new SingleFieldBuilderV3((FieldThreeValue) this.value, this.getParentForChildren(), this.isClean());

            this.value = null;
        }

        this.valueCase = 3;
        this.onChanged();
        return this.fieldThreeBuilder;
    }


    /**
     * Merges a FieldTwoValue into case 2 and leaves case 2 active. Without a nested builder, a
     * non-default case 2 message is combined with the incoming one by feeding first the current
     * and then the incoming message into a fresh ValueOneofBuilder. When there is nothing worth
     * keeping, because another case was active or case 2 held only the default instance, the
     * incoming message simply replaces value.
     */
    public final void mergeFieldTwo(FieldTwoValue value) {
        SingleFieldBuilderV3 singleFieldBuilderV4 = this.fieldTwoBuilder;
        FieldTwoValue current = null;

        if (singleFieldBuilderV4 == null) {
            // Thanks to &&, the cast runs only when case 2 is active, so a message or Boolean left
            // over from another case is never cast to FieldTwoValue.
            if (this.valueCase == 2 && (current = (FieldTwoValue) this.value) != FieldTwoValue.DEFAULT_INSTANCE) {

                ValueOneofBuilder builder = new ValueOneofBuilder();
                builder.mergeFrom(current);
                builder.mergeFrom(value);
                this.value = builder.build();
            } else {
                this.value = value;
            }

            this.onChanged();
        } else if (this.valueCase == 2) {
            this.fieldTwoBuilder.mergeFrom(value);
        } else {
            this.fieldTwoBuilder.setMessage(value);
        }

        this.valueCase = 2;
    }


    /**
     * Merges another OneofValue into this builder. The default instance returns at once; otherwise
     * only the case that is set in the source is merged, and the source's unknown fields are
     * merged afterwards.
     */
    public final OneofValueBuilder2 mergeValueMessage(OneofValue value) {
        if (value == OneofValue.DEFAULT_INSTANCE) {
            return this;
        } else {
            int b;

            // Maps the source's case to a code: cases 1 to 6 map to themselves, 0 maps to 7, and
            // any other value maps to 0.
            switch (value.valueCase) {
                case 0:
                    b = 7;
                    break;
                case 1:
                    b = 1;
                    break;
                case 2:
                    b = 2;
                    break;
                case 3:
                    b = 3;
                    break;
                case 4:
                    b = 4;
                    break;
                case 5:
                    b = 5;
                    break;
                case 6:
                    b = 6;
                    break;
                default:
                    b = 0;
                    break;
            }

            // Labels 0 to 5 pair with source cases 1 to 6 in order: label 0 merges field one and
            // label 5 merges field six.
            switch (ErrorLogger2.ordinal(b)) {
                case 0:
                    // Each branch checks the source case again and falls back to the default
                    // instance or false, so a mismatched value is never cast.
                    this.mergeFieldOne(value.valueCase == 1 ? (FieldOneValue) value.value : FieldOneValue.DEFAULT_INSTANCE);
                    break;
                case 1:
                    this.mergeFieldTwo(value.valueCase == 2 ? (FieldTwoValue) value.value : FieldTwoValue.DEFAULT_INSTANCE);
                    break;
                case 2:
                    this.mergeFieldThree(value.valueCase == 3 ? (FieldThreeValue) value.value : FieldThreeValue.DEFAULT_INSTANCE);
                    break;
                case 3:
                    // Boolean cases are set, not merged: the source's value replaces whatever this
                    // builder held.
                    this.setFieldFour(value.valueCase == 4 ? ((Boolean) value.value).booleanValue() : false);
                    break;
                case 4:
                    this.setFieldFive(value.valueCase == 5 ? ((Boolean) value.value).booleanValue() : false);
                    break;
                case 5:
                    this.mergeFieldSix(value.valueCase == 6 ? (FieldSixValue) value.value : FieldSixValue.DEFAULT_INSTANCE);
                    break;
            }

            // Unknown fields from the source are kept alongside the merged case.
            super.mergeUnknownFields(value.unknownFields());

            this.onChanged();
            return this;
        }
    }

    /**
     * Reads fields from the wire until tag 0 or until parseUnknownField declines to consume an
     * unrecognised tag. Each recognised field switches the oneof to its case, so when several
     * cases appear on the wire the last one wins.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // getClass serves as a null check, failing on a null registry before any input is
            // read.
            extensionRegistry.getClass();
            boolean done = false;

            while (!done) {
                try {
                    ExtensionRegistryLite registry;
                    MessageBuilder childBuilder;

                    try {
                        int bytesRead = input.readTag();
                        // Tags are the field number shifted left by 3, ORed with the wire type.
                        // For example, 10 = 1<<3 | 2 is field 1 as length-delimited, 32 = 4<<3 | 0
                        // is field 4 as varint, and 50 is field 6 as length-delimited.
                        switch (bytesRead) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                registry = extensionRegistry;
                                // Sub-messages are parsed straight into the nested builder.
                                // getFieldOneBuilder also makes case 1 active, so a repeated field
                                // 1 merges into the existing content, while after another case the
                                // parse starts from the default instance.
                                childBuilder = (MessageBuilder) (Object) this.getFieldOneBuilder().getBuilder();
                                input.readMessage(childBuilder, registry);
                                this.valueCase = 1;
                                break;
                            case 18:
                                registry = extensionRegistry;
                                childBuilder = (MessageBuilder) (Object) this.getFieldTwoBuilder().getBuilder();
                                input.readMessage(childBuilder, registry);
                                this.valueCase = 2;
                                break;
                            case 26:
                                registry = extensionRegistry;
                                childBuilder = (MessageBuilder) (Object) this.getFieldThreeBuilder().getBuilder();
                                input.readMessage(childBuilder, registry);
                                this.valueCase = 3;
                                break;
                            case 32:
                                // A boolean case replaces value directly without creating a nested
                                // builder.
                                this.value = input.readBool();
                                this.valueCase = 4;
                                break;
                            case 40:
                                this.value = input.readBool();
                                this.valueCase = 5;
                                break;
                            case 50:
                                registry = extensionRegistry;
                                childBuilder = (MessageBuilder) (Object) this.getFieldSixBuilder().getBuilder();
                                input.readMessage(childBuilder, registry);
                                this.valueCase = 6;
                                break;
                            default:
                                // A false return from parseUnknownField ends the loop instead of
                                // skipping the tag.
                                if (!super.parseUnknownField(input, extensionRegistry, bytesRead)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException parseException) {
                        // A protobuf parse exception that wraps an IOException is rethrown as that
                        // IOException.
                        throw parseException.unwrapIOException();
                    }
                } catch (Throwable failure) {
                    // onChanged also runs on failure, so parents see the fields merged before the
                    // error before the exception propagates.
                    this.onChanged();
                    throw failure;
                }
            }

            this.onChanged();
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked IOException leave a method with no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Merges a FieldSixValue into case 6 and leaves case 6 active. The inverted test selects
     * replacement when case 6 is inactive or holds only the default instance; otherwise the
     * current and incoming messages are combined through a SingleMessageBuilder5, whose
     * buildPartial result becomes the new value. With a nested builder, the behaviour follows
     * mergeFieldTwo.
     */
    public final void mergeFieldSix(FieldSixValue value) {
        SingleFieldBuilderV3 singleFieldBuilderV4 = this.fieldSixBuilder;
        FieldSixValue current;
        if (singleFieldBuilderV4 == null) {
            if (this.valueCase != 6 || (current = (FieldSixValue) this.value) == FieldSixValue.DEFAULT_INSTANCE) {
                this.value = value;
            } else {
                SingleMessageBuilder5 builder = new SingleMessageBuilder5();
                builder.mergeOther(current);
                builder.mergeOther(value);
                this.value = builder.buildPartial();
            }

            this.onChanged();
        } else if (this.valueCase == 6) {
            singleFieldBuilderV4.mergeFrom(value);
        } else {
            singleFieldBuilderV4.setMessage(value);
        }

        this.valueCase = 6;
    }

    /**
     * Case 1 counterpart of mergeFieldTwo, combining non-default messages through a
     * ProtoMessageBuilder9.
     */
    public final void mergeFieldOne(FieldOneValue value) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.fieldOneBuilder;
        FieldOneValue current;
        if (singleFieldBuilderV3 == null) {
            if (this.valueCase == 1 && (current = (FieldOneValue) this.value) != FieldOneValue.DEFAULT_INSTANCE) {
                ProtoMessageBuilder9 builder = new ProtoMessageBuilder9();
                builder.mergeFromMessage(current);
                builder.mergeFromMessage(value);
                this.value = builder.buildResult();
            } else {
                this.value = value;
            }

            this.onChanged();
        } else if (this.valueCase == 1) {
            this.fieldOneBuilder.mergeFrom(value);
        } else {
            this.fieldOneBuilder.setMessage(value);
        }

        this.valueCase = 1;
    }

    /**
     * Case 3 counterpart of mergeFieldTwo, except that the combined message comes from a builder
     * seeded by FieldThreeValue.newBuilder with the current message.
     */
    public final void mergeFieldThree(FieldThreeValue value) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.fieldThreeBuilder;
        FieldThreeValue current;
        if (singleFieldBuilderV3 == null) {
            if (this.valueCase == 3 && (current = (FieldThreeValue) this.value) != FieldThreeValue.DEFAULT_INSTANCE) {
                FieldThreeValueBuilder builder = FieldThreeValue.newBuilder(current);
                builder.c(value);
                this.value = builder.a();
            } else {
                this.value = value;
            }

            this.onChanged();
        } else if (this.valueCase == 3) {
            singleFieldBuilderV3.mergeFrom(value);
        } else {
            singleFieldBuilderV3.setMessage(value);
        }

        this.valueCase = 3;
    }


    /**
     * Boolean cases have no nested builder: setting one replaces value with the boxed boolean and
     * switches the case, dropping a message that another case held in value.
     */
    public final void setFieldFour(boolean value) {
        this.valueCase = 4;
        this.value = value;
        this.onChanged();
    }

    public final void setFieldFive(boolean value) {
        this.valueCase = 5;
        this.value = value;
        this.onChanged();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the cast checks nothing and the
        // original throwable passes through unchanged; the declared return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
