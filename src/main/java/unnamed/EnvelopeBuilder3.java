/*
 * Builds Envelope protobuf messages that carry an optional attributes message and at most one of
 * twenty-one nested message kinds, selected by a case number (1 to 16 and 18 to 22). The builder's
 * state is caseNumber (the selected kind), value (that kind's message while it has no nested
 * builder), bitField (whether attributes are set) and one lazily created SingleFieldBuilderV3 per
 * kind plus one for attributes. Data comes in by merging another Envelope (mergeFromMessage, which
 * calls mergeAttributes and one mergeSlot method) or by parsing wire data (mergeFromStream, which
 * reads into nested builders obtained from the getSlot getters). It leaves through buildMessage,
 * which takes each field either from its plain storage or from its nested builder. Once a kind's
 * nested builder exists, that builder owns the kind's message and value is set to null, so later
 * merges and builds for that kind go through the builder.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Extends the protobuf GeneratedMessageV3.Builder, which supplies onChanged, onBuilt,
 * getParentForChildren, isClean, parseUnknownField and mergeUnknownFields. This class adds the
 * bookkeeping for the single-choice body and for attributes.
 */
public final class EnvelopeBuilder3 extends GeneratedMessageV3.Builder<EnvelopeBuilder3> implements MessageOrBuilder {
    /**
     * Which nested kind is selected. It starts at 0, which matches none of the branches in
     * buildMessage, so a fresh builder builds no body value. Field 17 is attributes on the wire,
     * so 17 is never stored here.
     */
    public int caseNumber = 0;
    /**
     * While the selected kind has no nested builder, holds that kind's message. The merge and
     * getter code casts it to the type for caseNumber, so it must always match. It is nulled when
     * a nested builder takes over.
     */
    public Object value;
    /**
     * Only bit 0x1 is used. It marks attributes as set, and buildMessage copies it into the built
     * Envelope.
     */
    public int bitField;

    /**
     * Plain attributes storage, used only while attributesBuilder is null. getAttributes treats
     * null here as the default instance.
     */
    public Attributes2 attributes;
    /**
     * Once created, this is the only attributes storage: getAttributesBuilder clears the plain
     * field, and merges and builds go through the builder.
     */
    public SingleFieldBuilderV3 attributesBuilder;

    /**
     * One nested builder per kind, each created on first use by its getSlot getter and never reset
     * in this class. When one is non-null, mergeSlot and buildMessage use it instead of value for
     * that kind.
     */
    public SingleFieldBuilderV3 slot20Builder;
    public SingleFieldBuilderV3 slot13Builder;
    public SingleFieldBuilderV3 slot15Builder;
    public SingleFieldBuilderV3 slot2Builder;
    public SingleFieldBuilderV3 slot21Builder;
    public SingleFieldBuilderV3 slot16Builder;
    public SingleFieldBuilderV3 slot9Builder;
    public SingleFieldBuilderV3 slot10Builder;
    public SingleFieldBuilderV3 slot1Builder;
    public SingleFieldBuilderV3 slot3Builder;
    public SingleFieldBuilderV3 slot4Builder;
    public SingleFieldBuilderV3 slot19Builder;
    public SingleFieldBuilderV3 slot18Builder;
    public SingleFieldBuilderV3 slot11Builder;
    public SingleFieldBuilderV3 slot12Builder;
    public SingleFieldBuilderV3 slot7Builder;
    public SingleFieldBuilderV3 slot8Builder;
    public SingleFieldBuilderV3 slot14Builder;
    public SingleFieldBuilderV3 slot22Builder;
    public SingleFieldBuilderV3 slot5Builder;
    public SingleFieldBuilderV3 slot6Builder;

    /**
     * Envelope.useFieldBuilders decides whether the attributes builder is created up front. If it
     * is, attributes always go through attributesBuilder from the start.
     */
    public EnvelopeBuilder3() {
        if (Envelope.useFieldBuilders()) {
            getAttributesBuilder();
        }
    }

    /**
     * Merges another Envelope: attributes are merged if set, then the other's selected kind is
     * merged in, then its unknown fields. Identity with the shared default instance returns at
     * once, because that message carries nothing to merge.
     */
    public final EnvelopeBuilder3 mergeFromMessage(Envelope envelope) {
        if (envelope == Envelope.DEFAULT_INSTANCE)
            return this;
        // Bit 0x1 of the source's bitField marks attributes as present. A null field in the source
        // is treated as the default instance, so mergeAttributes never receives null from here.
        if ((envelope.bitField & 0x00000001) != 0) {
            Attributes2 envelopeAttributes = envelope.attributes;
            mergeAttributes(envelopeAttributes == null ? Attributes2.DEFAULT_INSTANCE : envelopeAttributes);
        }

        // Map the stored case number to the index used by the dispatch below
        int slot;
        // Example: a source caseNumber of 18 gives slot 17, and 22 gives 21, because no case 17
        // exists and the numbers after it shift down by one. A source caseNumber of 0 gives slot
        // 22, and any value not listed gives 0.
        switch (envelope.caseNumber) {
            case 0:
                slot = 22;
                break;
            case 1:
                slot = 1;
                break;
            case 2:
                slot = 2;
                break;
            case 3:
                slot = 3;
                break;
            case 4:
                slot = 4;
                break;
            case 5:
                slot = 5;
                break;
            case 6:
                slot = 6;
                break;
            case 7:
                slot = 7;
                break;
            case 8:
                slot = 8;
                break;
            case 9:
                slot = 9;
                break;
            case 10:
                slot = 10;
                break;
            case 11:
                slot = 11;
                break;
            case 12:
                slot = 12;
                break;
            case 13:
                slot = 13;
                break;
            case 14:
                slot = 14;
                break;
            case 15:
                slot = 15;
                break;
            case 16:
                slot = 16;
                break;
            case 18:
                slot = 17;
                break;
            case 19:
                slot = 18;
                break;
            case 20:
                slot = 19;
                break;
            case 21:
                slot = 20;
                break;
            case 22:
                slot = 21;
                break;
            // Unlisted case numbers, including 17 and anything out of range, fall here.
            default:
                slot = 0;
        }

        // The result of EnumUtils.getCaseIndex is matched against labels 0 to 20, each of which
        // calls exactly one mergeSlot method. A result outside those labels merges no body from
        // the source, but attributes and unknown fields are still merged.
        switch (EnumUtils.getCaseIndex(slot)) {
            case 0:
                // The case number is checked again before the cast, so value is only cast when it
                // really holds that kind. Otherwise the default instance of the type is merged,
                // and the kind is still selected.
                mergeSlot1(envelope.caseNumber == 1 ? (Slot1Message) envelope.value : Slot1Message.DEFAULT_INSTANCE);
                break;
            case 1:
                mergeSlot2(envelope.caseNumber == 2 ? (LocationMessage) envelope.value : LocationMessage.DEFAULT_INSTANCE);
                break;
            case 2:
                mergeSlot3(envelope.caseNumber == 3 ? (Slot3Message) envelope.value : Slot3Message.DEFAULT_INSTANCE);
                break;
            case 3:
                mergeSlot4(envelope.caseNumber == 4 ? (Slot4Message) envelope.value : Slot4Message.DEFAULT_INSTANCE);
                break;
            case 4:
                mergeSlot5(envelope.caseNumber == 5 ? (Slot5Message) envelope.value : Slot5Message.DEFAULT_INSTANCE);
                break;
            case 5:
                mergeSlot6(envelope.caseNumber == 6 ? (Slot6Message) envelope.value : Slot6Message.DEFAULT_INSTANCE);
                break;
            case 6:
                mergeSlot7(envelope.caseNumber == 7 ? (Slot7Message) envelope.value : Slot7Message.DEFAULT_INSTANCE);
                break;
            case 7:
                mergeSlot8(envelope.caseNumber == 8 ? (Slot8Message) envelope.value : Slot8Message.DEFAULT_INSTANCE);
                break;
            case 8:
                mergeSlot9(envelope.caseNumber == 9 ? (Slot9Message) envelope.value : Slot9Message.DEFAULT_INSTANCE);
                break;
            case 9:
                mergeSlot10(envelope.caseNumber == 10 ? (MetricsMessage) envelope.value : MetricsMessage.DEFAULT_INSTANCE);
                break;
            case 10:
                mergeSlot11(envelope.caseNumber == 11 ? (Slot11Message) envelope.value : Slot11Message.DEFAULT_INSTANCE);
                break;
            case 11:
                mergeSlot12(envelope.caseNumber == 12 ? (Slot12Message) envelope.value : Slot12Message.DEFAULT_INSTANCE);
                break;
            case 12:
                mergeSlot13(envelope.caseNumber == 13 ? (Slot13Message) envelope.value : Slot13Message.DEFAULT_INSTANCE);
                break;
            case 13:
                mergeSlot14(envelope.caseNumber == 14 ? (Slot14Message) envelope.value : Slot14Message.DEFAULT_INSTANCE);
                break;
            case 14:
                mergeSlot15(envelope.caseNumber == 15 ? (Slot15Message) envelope.value : Slot15Message.DEFAULT_INSTANCE);
                break;
            case 15:
                mergeSlot16(envelope.caseNumber == 16 ? (Slot16Message) envelope.value : Slot16Message.DEFAULT_INSTANCE);
                break;
            case 16:
                mergeSlot18(envelope.caseNumber == 18 ? (Slot18Message) envelope.value : Slot18Message.DEFAULT_INSTANCE);
                break;
            case 17:
                mergeSlot19(envelope.caseNumber == 19 ? (Slot19Message) envelope.value : Slot19Message.DEFAULT_INSTANCE);
                break;
            case 18:
                mergeSlot20(envelope.caseNumber == 20 ? (Slot20Message) envelope.value : Slot20Message.DEFAULT_INSTANCE);
                break;
            case 19:
                mergeSlot21(envelope.caseNumber == 21 ? (Slot21Message) envelope.value : Slot21Message.DEFAULT_INSTANCE);
                break;
            case 20:
                mergeSlot22(envelope.caseNumber == 22 ? (Slot22Message) envelope.value : Slot22Message.DEFAULT_INSTANCE);
                break;
        }
        // Unknown fields from the source are merged after the known ones, through the protobuf
        // base class.
        mergeUnknownFields(envelope.getUnknownFieldSet());
        // onChanged from the base builder tells any parent builder that this one changed. It runs
        // once per merge after all fields are applied.
        onChanged();
        return this;
    }


    /**
     * Merges a kind-1 message into the body. If kind 1 is already selected with real content, the
     * old and new messages are combined; otherwise the new one replaces whatever kind was held.
     * With a nested builder the merge happens inside it, and without one a combined message is
     * built into value.
     */
    public final void mergeSlot1(Slot1Message slot) {
        if (slot1Builder == null) {
            // When another kind is selected, its message is dropped, because only one kind can be
            // held at a time.
            if (caseNumber == 1) {
                // The identity check against the default instance skips building a combined
                // message when there is nothing to combine. Example: value is A with some fields
                // set and the argument is B, so the new builder applies A, then B, and fields set
                // in B override those from A under protobuf merge rules.
                if (value != Slot1Message.DEFAULT_INSTANCE) {
                    Slot1MessageBuilder builder = new Slot1MessageBuilder();
                    builder.mergeFrom((Slot1Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    // value held the empty default, so the argument can be stored as is.
                    value = slot;
                }
            } else {
                value = slot;
            }
            // The listener is only notified on this branch. On the other branch the nested
            // builder, created with this builder as its parent, reports its own changes.
            onChanged();
        } else {
            if (caseNumber == 1) {
                // SingleFieldBuilderV3.mergeFrom combines into the message the nested builder
                // already holds.
                slot1Builder.mergeFrom(slot);
            } else {
                // A different kind was selected, so setMessage replaces the nested builder's
                // content with the argument instead of merging into stale data left from an
                // earlier selection of kind 1.
                slot1Builder.setMessage(slot);
            }
        }
        // Set last, so that the earlier checks still see the kind that was selected before this
        // call.
        caseNumber = 1;
    }

    /**
     * Same merge flow as mergeSlot1, for kind 2, whose type is LocationMessage. It combines
     * through a LocationMessageBuilder when both sides have content.
     */
    public final void mergeSlot2(LocationMessage slot) {
        if (slot2Builder == null) {
            if (caseNumber == 2) {
                if (value != LocationMessage.DEFAULT_INSTANCE) {
                    LocationMessageBuilder builder = new LocationMessageBuilder();
                    builder.mergeFrom((LocationMessage) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 2) {
                slot2Builder.mergeFrom(slot);
            } else {
                slot2Builder.setMessage(slot);
            }
        }
        caseNumber = 2;
    }

    /**
     * Same merge flow for kind 3. Content is combined only when kind 3 is already selected and
     * value is not the default instance.
     */
    public final void mergeSlot3(Slot3Message slot) {
        if (slot3Builder == null) {
            if (caseNumber == 3) {
                if (value != Slot3Message.DEFAULT_INSTANCE) {
                    Slot3MessageBuilder builder = new Slot3MessageBuilder();
                    builder.mergeFrom((Slot3Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 3) {
                slot3Builder.mergeFrom(slot);
            } else {
                slot3Builder.setMessage(slot);
            }
        }
        caseNumber = 3;
    }

    /**
     * Same merge flow for kind 4. A nested builder, if present, takes the merge and no combined
     * message is built here.
     */
    public final void mergeSlot4(Slot4Message slot) {
        if (slot4Builder == null) {
            if (caseNumber == 4) {
                if (value != Slot4Message.DEFAULT_INSTANCE) {
                    Slot4MessageBuilder builder = new Slot4MessageBuilder();
                    builder.mergeFrom((Slot4Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 4) {
                slot4Builder.mergeFrom(slot);
            } else {
                slot4Builder.setMessage(slot);
            }
        }
        caseNumber = 4;
    }

    /**
     * Same merge flow for kind 5. After the call, caseNumber is 5 whichever branch ran.
     */
    public final void mergeSlot5(Slot5Message slot) {
        if (slot5Builder == null) {
            if (caseNumber == 5) {
                if (value != Slot5Message.DEFAULT_INSTANCE) {
                    Slot5MessageBuilder builder = new Slot5MessageBuilder();
                    builder.mergeFrom((Slot5Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 5) {
                slot5Builder.mergeFrom(slot);
            } else {
                slot5Builder.setMessage(slot);
            }
        }
        caseNumber = 5;
    }

    /**
     * Same merge flow for kind 6. If another kind was selected, its message is replaced by the
     * argument.
     */
    public final void mergeSlot6(Slot6Message slot) {
        if (slot6Builder == null) {
            if (caseNumber == 6) {
                if (value != Slot6Message.DEFAULT_INSTANCE) {
                    Slot6MessageBuilder builder = new Slot6MessageBuilder();
                    builder.mergeFrom((Slot6Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 6) {
                slot6Builder.mergeFrom(slot);
            } else {
                slot6Builder.setMessage(slot);
            }
        }
        caseNumber = 6;
    }

    /**
     * Same merge flow for kind 7, combining through Slot7MessageBuilder.
     */
    public final void mergeSlot7(Slot7Message slot) {
        if (slot7Builder == null) {
            if (caseNumber == 7) {
                if (value != Slot7Message.DEFAULT_INSTANCE) {
                    Slot7MessageBuilder builder = new Slot7MessageBuilder();
                    builder.mergeFrom((Slot7Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 7) {
                slot7Builder.mergeFrom(slot);
            } else {
                slot7Builder.setMessage(slot);
            }
        }
        caseNumber = 7;
    }

    /**
     * Same merge flow for kind 8, except that the combining builder is a StatsMessageBuilder,
     * which is fed Slot8Message values and whose buildMessage result is stored in value.
     */
    public final void mergeSlot8(Slot8Message slot) {
        if (slot8Builder == null) {
            if (caseNumber == 8) {
                if (value != Slot8Message.DEFAULT_INSTANCE) {
                    StatsMessageBuilder builder = new StatsMessageBuilder();
                    builder.mergeFrom((Slot8Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 8) {
                slot8Builder.mergeFrom(slot);
            } else {
                slot8Builder.setMessage(slot);
            }
        }
        caseNumber = 8;
    }

    /**
     * Same merge flow for kind 9, combining through Slot9MessageBuilder.
     */
    public final void mergeSlot9(Slot9Message slot) {
        if (slot9Builder == null) {
            if (caseNumber == 9) {
                if (value != Slot9Message.DEFAULT_INSTANCE) {
                    Slot9MessageBuilder builder = new Slot9MessageBuilder();
                    builder.mergeFrom((Slot9Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 9) {
                slot9Builder.mergeFrom(slot);
            } else {
                slot9Builder.setMessage(slot);
            }
        }
        caseNumber = 9;
    }

    /**
     * Same merge flow for kind 10, whose type is MetricsMessage. The combining builder's entry
     * point here is mergeOther rather than mergeFrom.
     */
    public final void mergeSlot10(MetricsMessage slot) {
        if (slot10Builder == null) {
            if (caseNumber == 10) {
                if (value != MetricsMessage.DEFAULT_INSTANCE) {
                    MetricsMessageBuilder builder = new MetricsMessageBuilder();
                    builder.mergeOther((MetricsMessage) value);
                    builder.mergeOther(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 10) {
                slot10Builder.mergeFrom(slot);
            } else {
                slot10Builder.setMessage(slot);
            }
        }
        caseNumber = 10;
    }

    /**
     * Same merge flow for kind 11. onChanged is only called when no nested builder exists.
     */
    public final void mergeSlot11(Slot11Message slot) {
        if (slot11Builder == null) {
            if (caseNumber == 11) {
                if (value != Slot11Message.DEFAULT_INSTANCE) {
                    Slot11MessageBuilder builder = new Slot11MessageBuilder();
                    builder.mergeFrom((Slot11Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 11) {
                slot11Builder.mergeFrom(slot);
            } else {
                slot11Builder.setMessage(slot);
            }
        }
        caseNumber = 11;
    }

    /**
     * Same merge flow for kind 12, combining through Slot12MessageBuilder.
     */
    public final void mergeSlot12(Slot12Message slot) {
        if (slot12Builder == null) {
            if (caseNumber == 12) {
                if (value != Slot12Message.DEFAULT_INSTANCE) {
                    Slot12MessageBuilder builder = new Slot12MessageBuilder();
                    builder.mergeFrom((Slot12Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 12) {
                slot12Builder.mergeFrom(slot);
            } else {
                slot12Builder.setMessage(slot);
            }
        }
        caseNumber = 12;
    }

    /**
     * Same merge flow for kind 13, combining through Slot13MessageBuilder.
     */
    public final void mergeSlot13(Slot13Message slot) {
        if (slot13Builder == null) {
            if (caseNumber == 13) {
                if (value != Slot13Message.DEFAULT_INSTANCE) {
                    Slot13MessageBuilder builder = new Slot13MessageBuilder();
                    builder.mergeFrom((Slot13Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 13) {
                slot13Builder.mergeFrom(slot);
            } else {
                slot13Builder.setMessage(slot);
            }
        }
        caseNumber = 13;
    }

    /**
     * Same merge flow for kind 14, combining through an EventBuilder2 that is fed Slot14Message
     * values.
     */
    public final void mergeSlot14(Slot14Message slot) {
        if (slot14Builder == null) {
            if (caseNumber == 14) {
                if (value != Slot14Message.DEFAULT_INSTANCE) {
                    EventBuilder2 builder = new EventBuilder2();
                    builder.mergeFrom((Slot14Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 14) {
                slot14Builder.mergeFrom(slot);
            } else {
                slot14Builder.setMessage(slot);
            }
        }
        caseNumber = 14;
    }

    /**
     * Same merge flow for kind 15, combining through Slot15MessageBuilder.
     */
    public final void mergeSlot15(Slot15Message slot) {
        if (slot15Builder == null) {
            if (caseNumber == 15) {
                if (value != Slot15Message.DEFAULT_INSTANCE) {
                    Slot15MessageBuilder builder = new Slot15MessageBuilder();
                    builder.mergeFrom((Slot15Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 15) {
                slot15Builder.mergeFrom(slot);
            } else {
                slot15Builder.setMessage(slot);
            }
        }
        caseNumber = 15;
    }

    /**
     * Same merge flow for kind 16, combining through an IntListMessageBuilder, whose entry point
     * is mergeFromMessage.
     */
    public final void mergeSlot16(Slot16Message slot) {
        if (slot16Builder == null) {
            if (caseNumber == 16) {
                if (value != Slot16Message.DEFAULT_INSTANCE) {
                    IntListMessageBuilder builder = new IntListMessageBuilder();
                    builder.mergeFromMessage((Slot16Message) value);
                    builder.mergeFromMessage(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 16) {
                slot16Builder.mergeFrom(slot);
            } else {
                slot16Builder.setMessage(slot);
            }
        }
        caseNumber = 16;
    }

    /**
     * Same merge flow for kind 18, combining through a TagMessageBuilder. Kind 17 has no merge
     * method because field 17 is attributes.
     */
    public final void mergeSlot18(Slot18Message slot) {
        if (slot18Builder == null) {
            if (caseNumber == 18) {
                if (value != Slot18Message.DEFAULT_INSTANCE) {
                    TagMessageBuilder builder = new TagMessageBuilder();
                    builder.mergeFrom((Slot18Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 18) {
                slot18Builder.mergeFrom(slot);
            } else {
                slot18Builder.setMessage(slot);
            }
        }
        caseNumber = 18;
    }

    /**
     * Same merge flow for kind 19, combining through Slot19MessageBuilder.
     */
    public final void mergeSlot19(Slot19Message slot) {
        if (slot19Builder == null) {
            if (caseNumber == 19) {
                if (value != Slot19Message.DEFAULT_INSTANCE) {
                    Slot19MessageBuilder builder = new Slot19MessageBuilder();
                    builder.mergeFrom((Slot19Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 19) {
                slot19Builder.mergeFrom(slot);
            } else {
                slot19Builder.setMessage(slot);
            }
        }
        caseNumber = 19;
    }

    /**
     * Same merge flow for kind 20, combining through Slot20MessageBuilder.
     */
    public final void mergeSlot20(Slot20Message slot) {
        if (slot20Builder == null) {
            if (caseNumber == 20) {
                if (value != Slot20Message.DEFAULT_INSTANCE) {
                    Slot20MessageBuilder builder = new Slot20MessageBuilder();
                    builder.mergeFrom((Slot20Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 20) {
                slot20Builder.mergeFrom(slot);
            } else {
                slot20Builder.setMessage(slot);
            }
        }
        caseNumber = 20;
    }

    /**
     * Same merge flow for kind 21, combining through Slot21MessageBuilder.
     */
    public final void mergeSlot21(Slot21Message slot) {
        if (slot21Builder == null) {
            if (caseNumber == 21) {
                if (value != Slot21Message.DEFAULT_INSTANCE) {
                    Slot21MessageBuilder builder = new Slot21MessageBuilder();
                    builder.mergeFrom((Slot21Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 21) {
                slot21Builder.mergeFrom(slot);
            } else {
                slot21Builder.setMessage(slot);
            }
        }
        caseNumber = 21;
    }

    /**
     * Same merge flow for kind 22, the highest case number, combining through
     * Slot22MessageBuilder.
     */
    public final void mergeSlot22(Slot22Message slot) {
        if (slot22Builder == null) {
            if (caseNumber == 22) {
                if (value != Slot22Message.DEFAULT_INSTANCE) {
                    Slot22MessageBuilder builder = new Slot22MessageBuilder();
                    builder.mergeFrom((Slot22Message) value);
                    builder.mergeFrom(slot);
                    value = builder.buildMessage();
                } else {
                    value = slot;
                }
            } else {
                value = slot;
            }
            onChanged();
        } else {
            if (caseNumber == 22) {
                slot22Builder.mergeFrom(slot);
            } else {
                slot22Builder.setMessage(slot);
            }
        }
        caseNumber = 22;
    }

    /**
     * Merges the given attributes into the ones held and always marks them as set, even when the
     * argument is the default instance. Without a nested builder, a combined message is built only
     * when attributes are already set, non-null and not the default instance.
     */
    public final void mergeAttributes(Attributes2 other) {
        if (attributesBuilder == null) {
            if ((bitField & 1) != 0) {
                Attributes2 current = attributes;
                // A set bit with a null field can occur, so null is treated like having nothing to
                // combine with.
                if (current != null) {
                    if (current != Attributes2.DEFAULT_INSTANCE) {
                        Attributes2Builder builder = new Attributes2Builder();
                        builder.mergeFrom(current);
                        builder.mergeFrom(other);
                        // Current attributes are applied first and the argument second, so fields
                        // set in the argument take precedence.
                        attributes = builder.buildMessage();
                    } else {
                        attributes = other;
                    }
                } else {
                    attributes = other;
                }
            } else {
                // The bit was clear, so any stored attributes are ignored and replaced.
                attributes = other;
            }
            onChanged();
        } else {
            // With a nested builder, SingleFieldBuilderV3.mergeFrom does the merge and the builder
            // reports the change itself.
            attributesBuilder.mergeFrom(other);
        }
        // Set on both branches, so buildMessage copies attributes after any merge.
        bitField |= 1;
    }

    /**
     * Parses protobuf wire data into this builder until tag 0 or an end-group tag is reached. Each
     * known field is read into the nested builder for its kind, and everything else goes to the
     * unknown fields. Any failure is rethrown unchanged in type after onChanged has run.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // getClass on a null registry throws NullPointerException before any input is read.
            extensionRegistry.getClass();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        // readTag returns 0 at the end of the input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Each tag is the field number shifted left by 3, plus wire type 2
                            // (length-delimited). Example: 10 is 1 × 8 + 2 for field 1, and 178 is
                            // 22 × 8 + 2 for field 22.
                            case 10:
                                // getSlot1Builder already selects kind 1 and keeps any kind-1
                                // content, so a repeated field 1 on the wire is merged into it, as
                                // protobuf requires for message fields.
                                input.readMessage(getSlot1Builder().getBuilder(), extensionRegistry);
                                // Setting the case again after the read keeps kind 1 selected once
                                // the nested message has been parsed.
                                caseNumber = 1;
                                break;
                            case 18:
                                input.readMessage(getSlot2Builder().getBuilder(), extensionRegistry);
                                caseNumber = 2;
                                break;
                            case 26:
                                input.readMessage(getSlot3Builder().getBuilder(), extensionRegistry);
                                caseNumber = 3;
                                break;
                            case 34:
                                input.readMessage(getSlot4Builder().getBuilder(), extensionRegistry);
                                caseNumber = 4;
                                break;
                            case 42:
                                input.readMessage(getSlot5Builder().getBuilder(), extensionRegistry);
                                caseNumber = 5;
                                break;
                            case 50:
                                input.readMessage(getSlot6Builder().getBuilder(), extensionRegistry);
                                caseNumber = 6;
                                break;
                            case 58:
                                input.readMessage(getSlot7Builder().getBuilder(), extensionRegistry);
                                caseNumber = 7;
                                break;
                            case 66:
                                input.readMessage(getSlot8Builder().getBuilder(), extensionRegistry);
                                caseNumber = 8;
                                break;
                            case 74:
                                input.readMessage(getSlot9Builder().getBuilder(), extensionRegistry);
                                caseNumber = 9;
                                break;
                            case 82:
                                input.readMessage(getSlot10Builder().getBuilder(), extensionRegistry);
                                caseNumber = 10;
                                break;
                            case 90:
                                input.readMessage(getSlot11Builder().getBuilder(), extensionRegistry);
                                caseNumber = 11;
                                break;
                            case 98:
                                input.readMessage(getSlot12Builder().getBuilder(), extensionRegistry);
                                caseNumber = 12;
                                break;
                            case 106:
                                input.readMessage(getSlot13Builder().getBuilder(), extensionRegistry);
                                caseNumber = 13;
                                break;
                            case 114:
                                input.readMessage(getSlot14Builder().getBuilder(), extensionRegistry);
                                caseNumber = 14;
                                break;
                            case 122:
                                input.readMessage(getSlot15Builder().getBuilder(), extensionRegistry);
                                caseNumber = 15;
                                break;
                            case 130:
                                input.readMessage(getSlot16Builder().getBuilder(), extensionRegistry);
                                caseNumber = 16;
                                break;
                            // 138 is 17 × 8 + 2: field 17 is attributes, kept apart from the body
                            // kinds and read into the attributes builder.
                            case 138:
                                input.readMessage(getAttributesBuilder().getBuilder(), extensionRegistry);
                                // getAttributesBuilder does not mark attributes as set, so the bit
                                // is set here after a successful read.
                                bitField |= 1;
                                break;
                            // 146 is 18 × 8 + 2. From here on the case numbers equal the field
                            // numbers again.
                            case 146:
                                input.readMessage(getSlot18Builder().getBuilder(), extensionRegistry);
                                caseNumber = 18;
                                break;
                            case 154:
                                input.readMessage(getSlot19Builder().getBuilder(), extensionRegistry);
                                caseNumber = 19;
                                break;
                            case 162:
                                input.readMessage(getSlot20Builder().getBuilder(), extensionRegistry);
                                caseNumber = 20;
                                break;
                            case 170:
                                input.readMessage(getSlot21Builder().getBuilder(), extensionRegistry);
                                caseNumber = 21;
                                break;
                            case 178:
                                input.readMessage(getSlot22Builder().getBuilder(), extensionRegistry);
                                caseNumber = 22;
                                break;
                            default:
                                // parseUnknownField keeps the field as unknown. A false result
                                // means an end-group tag was read, which ends this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                        continue;
                    } catch (InvalidProtocolBufferException ex) {
                        // A protobuf parse error is converted before it leaves the loop. The outer
                        // catch passes it on as is.
                        throw ex.toUnfinished();
                    }
                }
            } finally {
                // Runs even when parsing fails part way, so a parent builder still learns about
                // any fields that were already applied.
                onChanged();
            }
        } catch (Throwable thrown) {
            // rethrow throws the original throwable itself, so checked IOExceptions from the
            // stream escape a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds an Envelope from this builder's state. Attributes are copied only when bit 0x1 is
     * set, and the body is taken from the kind matching caseNumber, from its nested builder if one
     * exists and from value otherwise.
     */
    public final Envelope buildMessage() {
        Envelope envelope = new Envelope(this);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        // When the bit is clear, the built message's attributes are not assigned here and its
        // bitField stays 0.
        if ((from_bitField & 1) != 0) {
            if (attributesBuilder == null) {
                envelope.attributes = attributes;
            } else {
                // SingleFieldBuilderV3.build returns the nested builder's built message, which the
                // cast narrows to Attributes2.
                envelope.attributes = (Attributes2) attributesBuilder.build();
            }
            to_bitField |= 1;
        }
        // At most one of these blocks runs because caseNumber holds a single number. When it is 0
        // or 17, none runs and envelope.value is not assigned here.
        if (caseNumber == 1) {
            if (slot1Builder == null) {
                // Without a nested builder, value already holds the message for this kind.
                envelope.value = value;
            } else {
                envelope.value = slot1Builder.build();
            }
        }
        if (caseNumber == 2) {
            if (slot2Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot2Builder.build();
            }
        }
        if (caseNumber == 3) {
            if (slot3Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot3Builder.build();
            }
        }
        if (caseNumber == 4) {
            if (slot4Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot4Builder.build();
            }
        }
        if (caseNumber == 5) {
            if (slot5Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot5Builder.build();
            }
        }
        if (caseNumber == 6) {
            if (slot6Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot6Builder.build();
            }
        }
        if (caseNumber == 7) {
            if (slot7Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot7Builder.build();
            }
        }
        if (caseNumber == 8) {
            if (slot8Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot8Builder.build();
            }
        }
        if (caseNumber == 9) {
            if (slot9Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot9Builder.build();
            }
        }
        if (caseNumber == 10) {
            if (slot10Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot10Builder.build();
            }
        }
        if (caseNumber == 11) {
            if (slot11Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot11Builder.build();
            }
        }
        if (caseNumber == 12) {
            if (slot12Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot12Builder.build();
            }
        }
        if (caseNumber == 13) {
            if (slot13Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot13Builder.build();
            }
        }
        if (caseNumber == 14) {
            if (slot14Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot14Builder.build();
            }
        }
        if (caseNumber == 15) {
            if (slot15Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot15Builder.build();
            }
        }
        if (caseNumber == 16) {
            if (slot16Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot16Builder.build();
            }
        }
        if (caseNumber == 18) {
            if (slot18Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot18Builder.build();
            }
        }
        if (caseNumber == 19) {
            if (slot19Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot19Builder.build();
            }
        }
        if (caseNumber == 20) {
            if (slot20Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot20Builder.build();
            }
        }
        if (caseNumber == 21) {
            if (slot21Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot21Builder.build();
            }
        }
        if (caseNumber == 22) {
            if (slot22Builder == null) {
                envelope.value = value;
            } else {
                envelope.value = slot22Builder.build();
            }
        }
        // Only bit 0x1 can be set here, so the built message's bitField tells nothing beyond
        // whether attributes are present.
        envelope.bitField = to_bitField;
        // The case number is copied even when no branch above matched, for example 0.
        envelope.caseNumber = caseNumber;
        // onBuilt, from the protobuf base builder, is called after the message is fully filled in.
        onBuilt();
        return envelope;
    }

    /**
     * Returns the nested builder for kind 20, creating it on first use, and selects kind 20. Any
     * other kind's plain value is dropped.
     */
    public final SingleFieldBuilderV3 getSlot20Builder() {
        if (slot20Builder == null) {
            // If another kind is selected, the new builder starts from the empty default instead
            // of casting a message of the wrong type.
            if (caseNumber != 20) {
                value = Slot20Message.DEFAULT_INSTANCE;
            }
            // getParentForChildren links the nested builder to this one, so edits made through it
            // reach this builder's listener.
            slot20Builder = new SingleFieldBuilderV3(
                    (Slot20Message) value,
                    getParentForChildren(),
                    isClean());
            // The nested builder now owns the message. Clearing value makes the nested builder the
            // only source that buildMessage and mergeSlot20 use.
            value = null;
        }
        // The kind is selected even when the builder already existed. Fetching the builder alone
        // is enough to make kind 20 the body.
        caseNumber = 20;
        onChanged();
        return slot20Builder;
    }

    /**
     * Same lazy creation for kind 13: the builder is seeded with the current message if kind 13 is
     * selected, and with the default otherwise.
     */
    public final SingleFieldBuilderV3 getSlot13Builder() {
        if (slot13Builder == null) {
            if (caseNumber != 13) {
                value = Slot13Message.DEFAULT_INSTANCE;
            }
            slot13Builder = new SingleFieldBuilderV3(
                    (Slot13Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 13;
        onChanged();
        return slot13Builder;
    }

    /**
     * Same lazy creation for kind 15. It always selects kind 15 and calls onChanged.
     */
    public final SingleFieldBuilderV3 getSlot15Builder() {
        if (slot15Builder == null) {
            if (caseNumber != 15) {
                value = Slot15Message.DEFAULT_INSTANCE;
            }
            slot15Builder = new SingleFieldBuilderV3(
                    (Slot15Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 15;
        onChanged();
        return slot15Builder;
    }

    /**
     * Same lazy creation for kind 2, whose type is LocationMessage. value is nulled once the
     * builder exists.
     */
    public final SingleFieldBuilderV3 getSlot2Builder() {
        if (slot2Builder == null) {
            if (caseNumber != 2) {
                value = LocationMessage.DEFAULT_INSTANCE;
            }
            slot2Builder = new SingleFieldBuilderV3(
                    (LocationMessage) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 2;
        onChanged();
        return slot2Builder;
    }

    /**
     * Same lazy creation for kind 21. mergeFromStream calls it for tag 170.
     */
    public final SingleFieldBuilderV3 getSlot21Builder() {
        if (slot21Builder == null) {
            if (caseNumber != 21) {
                value = Slot21Message.DEFAULT_INSTANCE;
            }
            slot21Builder = new SingleFieldBuilderV3(
                    (Slot21Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 21;
        onChanged();
        return slot21Builder;
    }

    /**
     * Same lazy creation for kind 16. mergeFromStream calls it for tag 130.
     */
    public final SingleFieldBuilderV3 getSlot16Builder() {
        if (slot16Builder == null) {
            if (caseNumber != 16) {
                value = Slot16Message.DEFAULT_INSTANCE;
            }
            slot16Builder = new SingleFieldBuilderV3(
                    (Slot16Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 16;
        onChanged();
        return slot16Builder;
    }

    /**
     * Same lazy creation for kind 9. A builder that already exists is returned with its content
     * untouched.
     */
    public final SingleFieldBuilderV3 getSlot9Builder() {
        if (slot9Builder == null) {
            if (caseNumber != 9) {
                value = Slot9Message.DEFAULT_INSTANCE;
            }
            slot9Builder = new SingleFieldBuilderV3(
                    (Slot9Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 9;
        onChanged();
        return slot9Builder;
    }

    /**
     * Same lazy creation for kind 10, whose type is MetricsMessage. It is seeded with the default
     * if another kind is selected.
     */
    public final SingleFieldBuilderV3 getSlot10Builder() {
        if (slot10Builder == null) {
            if (caseNumber != 10) {
                value = MetricsMessage.DEFAULT_INSTANCE;
            }
            slot10Builder = new SingleFieldBuilderV3(
                    (MetricsMessage) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 10;
        onChanged();
        return slot10Builder;
    }

    /**
     * Same lazy creation for kind 1. mergeFromStream calls it for tag 10.
     */
    public final SingleFieldBuilderV3 getSlot1Builder() {
        if (slot1Builder == null) {
            if (caseNumber != 1) {
                value = Slot1Message.DEFAULT_INSTANCE;
            }
            slot1Builder = new SingleFieldBuilderV3(
                    (Slot1Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 1;
        onChanged();
        return slot1Builder;
    }

    /**
     * Same lazy creation for kind 3. mergeFromStream calls it for tag 26.
     */
    public final SingleFieldBuilderV3 getSlot3Builder() {
        if (slot3Builder == null) {
            if (caseNumber != 3) {
                value = Slot3Message.DEFAULT_INSTANCE;
            }
            slot3Builder = new SingleFieldBuilderV3(
                    (Slot3Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 3;
        onChanged();
        return slot3Builder;
    }

    /**
     * Same lazy creation for kind 4. mergeFromStream calls it for tag 34.
     */
    public final SingleFieldBuilderV3 getSlot4Builder() {
        if (slot4Builder == null) {
            if (caseNumber != 4) {
                value = Slot4Message.DEFAULT_INSTANCE;
            }
            slot4Builder = new SingleFieldBuilderV3(
                    (Slot4Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 4;
        onChanged();
        return slot4Builder;
    }

    /**
     * Same lazy creation for kind 19. mergeFromStream calls it for tag 154.
     */
    public final SingleFieldBuilderV3 getSlot19Builder() {
        if (slot19Builder == null) {
            if (caseNumber != 19) {
                value = Slot19Message.DEFAULT_INSTANCE;
            }
            slot19Builder = new SingleFieldBuilderV3(
                    (Slot19Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 19;
        onChanged();
        return slot19Builder;
    }

    /**
     * Reads attributes without creating a builder: it returns the nested builder's current message
     * if one exists, otherwise the plain field, with null read as the default instance.
     */
    public final Attributes2 getAttributes() {
        if (attributesBuilder == null) {
            return attributes == null ?
                    Attributes2.DEFAULT_INSTANCE : attributes;
        } else {
            return (Attributes2) attributesBuilder.getMessage();
        }
    }

    /**
     * Creates the attributes builder on first use, seeded from getAttributes. Unlike the body
     * getters, it neither marks attributes as set nor calls onChanged, so callers must set bit 0x1
     * themselves, as mergeFromStream does.
     */
    public final SingleFieldBuilderV3 getAttributesBuilder() {
        if (attributesBuilder == null) {
            attributesBuilder = new SingleFieldBuilderV3(
                    getAttributes(),
                    getParentForChildren(),
                    isClean());
            // The builder now holds the attributes, so the plain field is cleared. Later reads and
            // builds go through attributesBuilder.
            attributes = null;
        }
        return attributesBuilder;
    }

    /**
     * Same lazy creation for kind 18. mergeFromStream calls it for tag 146.
     */
    public final SingleFieldBuilderV3 getSlot18Builder() {
        if (slot18Builder == null) {
            if (caseNumber != 18) {
                value = Slot18Message.DEFAULT_INSTANCE;
            }
            slot18Builder = new SingleFieldBuilderV3(
                    (Slot18Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 18;
        onChanged();
        return slot18Builder;
    }

    /**
     * Same lazy creation for kind 11. mergeFromStream calls it for tag 90.
     */
    public final SingleFieldBuilderV3 getSlot11Builder() {
        if (slot11Builder == null) {
            if (caseNumber != 11) {
                value = Slot11Message.DEFAULT_INSTANCE;
            }
            slot11Builder = new SingleFieldBuilderV3(
                    (Slot11Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 11;
        onChanged();
        return slot11Builder;
    }

    /**
     * Same lazy creation for kind 12. mergeFromStream calls it for tag 98.
     */
    public final SingleFieldBuilderV3 getSlot12Builder() {
        if (slot12Builder == null) {
            if (caseNumber != 12) {
                value = Slot12Message.DEFAULT_INSTANCE;
            }
            slot12Builder = new SingleFieldBuilderV3(
                    (Slot12Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 12;
        onChanged();
        return slot12Builder;
    }

    /**
     * Same lazy creation for kind 7. mergeFromStream calls it for tag 58.
     */
    public final SingleFieldBuilderV3 getSlot7Builder() {
        if (slot7Builder == null) {
            if (caseNumber != 7) {
                value = Slot7Message.DEFAULT_INSTANCE;
            }
            slot7Builder = new SingleFieldBuilderV3(
                    (Slot7Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 7;
        onChanged();
        return slot7Builder;
    }

    /**
     * Same lazy creation for kind 8, typed as Slot8Message. mergeFromStream calls it for tag 66.
     */
    public final SingleFieldBuilderV3 getSlot8Builder() {
        if (slot8Builder == null) {
            if (caseNumber != 8) {
                value = Slot8Message.DEFAULT_INSTANCE;
            }
            slot8Builder = new SingleFieldBuilderV3(
                    (Slot8Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 8;
        onChanged();
        return slot8Builder;
    }

    /**
     * Same lazy creation for kind 14. mergeFromStream calls it for tag 114.
     */
    public final SingleFieldBuilderV3 getSlot14Builder() {
        if (slot14Builder == null) {
            if (caseNumber != 14) {
                value = Slot14Message.DEFAULT_INSTANCE;
            }
            slot14Builder = new SingleFieldBuilderV3(
                    (Slot14Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 14;
        onChanged();
        return slot14Builder;
    }

    /**
     * Same lazy creation for kind 22. mergeFromStream calls it for tag 178.
     */
    public final SingleFieldBuilderV3 getSlot22Builder() {
        if (slot22Builder == null) {
            if (caseNumber != 22) {
                value = Slot22Message.DEFAULT_INSTANCE;
            }
            slot22Builder = new SingleFieldBuilderV3(
                    (Slot22Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 22;
        onChanged();
        return slot22Builder;
    }

    /**
     * Same lazy creation for kind 5. mergeFromStream calls it for tag 42.
     */
    public final SingleFieldBuilderV3 getSlot5Builder() {
        if (slot5Builder == null) {
            if (caseNumber != 5) {
                value = Slot5Message.DEFAULT_INSTANCE;
            }
            slot5Builder = new SingleFieldBuilderV3(
                    (Slot5Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 5;
        onChanged();
        return slot5Builder;
    }

    /**
     * Same lazy creation for kind 6. mergeFromStream calls it for tag 50.
     */
    public final SingleFieldBuilderV3 getSlot6Builder() {
        if (slot6Builder == null) {
            if (caseNumber != 6) {
                value = Slot6Message.DEFAULT_INSTANCE;
            }
            slot6Builder = new SingleFieldBuilderV3(
                    (Slot6Message) value,
                    getParentForChildren(),
                    isClean());
            value = null;
        }
        caseNumber = 6;
        onChanged();
        return slot6Builder;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at run time,
        // so the original throwable is thrown unchanged. The RuntimeException return type lets
        // callers write throw rethrow(...) so the compiler sees the path end, even though the
        // method never returns.
        throw (T) thrown;
    }
}
