/*
 * Protocol buffer builder for a message whose only fields form a oneof of three message types, at
 * field numbers 1, 2 and 3. oneofCase names the field that is set. The value lives as a built
 * message in oneofValue until a getXBuilder call creates that field's SingleFieldBuilderV3, after
 * which oneofValue is cleared and the builder holds it. The merge, set and build methods check for
 * that field builder first. buildUnchecked copies the case and value into a OneofMessage, and
 * buildChecked adds the initialization check.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageOneofBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * 0 when no field is set; 1, 2 and 3 name the set field and match the field numbers read in
     * mergeFromStream.
     */
    public int oneofCase;
    /**
     * Holds the current case's message while no field builder exists for it; it is null once that
     * builder has taken the value over.
     */
    public Object oneofValue;
    public SingleFieldBuilderV3 firstFieldBuilder;
    public SingleFieldBuilderV3 secondFieldBuilder;
    public SingleFieldBuilderV3 thirdFieldBuilder;

    public MessageOneofBuilder() {
        this.oneofCase = 0;
    }

    /**
     * Creates the nested builder on the first call. It is seeded with the stored message when
     * field 1 is already set, and with the default instance otherwise, which drops any other
     * case's value. Every call selects case 1 and calls onChanged, even when the builder already
     * existed.
     */
    public final SingleFieldBuilderV3 getFirstBuilder() {
        if (this.firstFieldBuilder == null) {
            Object oneofValue = null;
            if (this.oneofCase != 1) {
                oneofValue = FirstMessage.DEFAULT_INSTANCE;
            } else {
                oneofValue = this.oneofValue;
            }
            this.firstFieldBuilder =
                    new SingleFieldBuilderV3(
                            (FirstMessage) oneofValue,
                            this.getParentForChildren(),
                            this.isClean());
            this.oneofValue = null;
        }
        this.oneofCase = 1;
        this.onChanged();
        return (SingleFieldBuilderV3) this.firstFieldBuilder;
    }

    /**
     * Merges value into field 1. If field 1 already holds a non-default message, the two are
     * merged into a new message; otherwise value replaces whatever the oneof held. When a field
     * builder exists, the same choice is made with mergeFrom or setMessage.
     */
    public final void mergeFirst(FirstMessage value) {
        SingleFieldBuilderV3 builder = this.firstFieldBuilder;
        int caseValue = this.oneofCase;
        if (builder == null) {
            if (caseValue == 1) {
                Object currentValue = this.oneofValue;
                FirstMessage defaultInstance = FirstMessage.DEFAULT_INSTANCE;
                if (currentValue != defaultInstance) {
                    FirstMessage currentMessage = (FirstMessage) currentValue;
                    defaultInstance.getClass();
                    FirstMessageBuilder builder2 = new FirstMessageBuilder();
                    builder2.mergeFrom(currentMessage);
                    builder2.mergeFrom(value);
                    this.oneofValue = builder2.build();
                } else {
                    this.oneofValue = value;
                }
            } else {
                this.oneofValue = value;
            }
            // Only the path without a field builder calls onChanged here; the other path relies on
            // SingleFieldBuilderV3 to notify its parent.
            this.onChanged();
        } else {
            if (caseValue == 1) {
                builder.mergeFrom(value);
            } else {
                builder.setMessage(value);
            }
        }
        this.oneofCase = 1;
    }

    /**
     * Same merge rule as mergeFirst, for field 2, except that the merge builder comes from the
     * default instance's toBuilder.
     */
    public final void mergeSecond(SecondMessage value) {
        SingleFieldBuilderV3 builder = this.secondFieldBuilder;
        int caseValue = this.oneofCase;
        if (builder == null) {
            if (caseValue == 2) {
                Object currentValue = this.oneofValue;
                SecondMessage defaultInstance = SecondMessage.DEFAULT_INSTANCE;
                if (currentValue != defaultInstance) {
                    SecondMessage currentMessage = (SecondMessage) currentValue;
                    SecondMessageBuilder builder2 = defaultInstance.toBuilder();
                    builder2.mergeFrom(currentMessage);
                    builder2.mergeFrom(value);
                    this.oneofValue = builder2.build();
                } else {
                    this.oneofValue = value;
                }
            } else {
                this.oneofValue = value;
            }
            this.onChanged();
        } else {
            if (caseValue == 2) {
                builder.mergeFrom(value);
            } else {
                builder.setMessage(value);
            }
        }
        this.oneofCase = 2;
    }

    /**
     * Unlike mergeSecond, this replaces the oneof value outright, even when field 2 already holds
     * a message.
     */
    public final void setSecond(SecondMessage value) {
        SingleFieldBuilderV3 builder = this.secondFieldBuilder;
        if (builder == null) {
            this.oneofValue = value;
            this.onChanged();
        } else {
            builder.setMessage(value);
        }
        this.oneofCase = 2;
    }

    /**
     * Field 3 counterpart of mergeFirst.
     */
    public final void mergeThird(ThirdMessage value) {
        SingleFieldBuilderV3 builder = this.thirdFieldBuilder;
        int caseValue = this.oneofCase;
        if (builder == null) {
            if (caseValue == 3) {
                Object currentValue = this.oneofValue;
                ThirdMessage defaultInstance = ThirdMessage.DEFAULT_INSTANCE;
                if (currentValue != defaultInstance) {
                    ThirdMessage currentMessage = (ThirdMessage) currentValue;
                    defaultInstance.getClass();
                    ThirdMessageBuilder builder2 = new ThirdMessageBuilder();
                    builder2.mergeFrom(currentMessage);
                    builder2.mergeFrom(value);
                    this.oneofValue = builder2.build();
                } else {
                    this.oneofValue = value;
                }
            } else {
                this.oneofValue = value;
            }
            this.onChanged();
        } else {
            if (caseValue == 3) {
                builder.mergeFrom(value);
            } else {
                builder.setMessage(value);
            }
        }
        this.oneofCase = 3;
    }

    /**
     * initialized is a cached tri-state byte. A value of 1 returns the message, 0 throws an
     * UninitializedMessageException, and any other value is overwritten with 1 before the message
     * is returned.
     */
    public final OneofMessage buildChecked() {
        OneofMessage message = this.buildUnchecked();
        byte isInitialized = message.initialized;

        if (isInitialized == 1) {
            return message;
        }
        if (isInitialized == 0) {
            throw this.newUninitializedMessageException(message);
        }
        message.initialized = 1;
        return message;
    }

    /**
     * Only the branch for the current case runs, so the message gets at most one value, taken from
     * the field builder when one exists. With case 0 the value stays unset.
     */
    public final OneofMessage buildUnchecked() {
        OneofMessage message = new OneofMessage(this);

        if (this.oneofCase == 1) {
            SingleFieldBuilderV3 builder = this.firstFieldBuilder;
            if (builder == null) {
                message.value = this.oneofValue;
            } else {
                message.value = builder.build();
            }
        }
        if (this.oneofCase == 2) {
            SingleFieldBuilderV3 builder = this.secondFieldBuilder;
            if (builder == null) {
                message.value = this.oneofValue;
            } else {
                message.value = builder.build();
            }
        }
        if (this.oneofCase == 3) {
            SingleFieldBuilderV3 builder = this.thirdFieldBuilder;
            if (builder == null) {
                message.value = this.oneofValue;
            } else {
                message.value = builder.build();
            }
        }
        message.oneofCase = this.oneofCase;
        this.onBuilt();
        return message;
    }

    /**
     * Field 3 counterpart of getFirstBuilder.
     */
    public final SingleFieldBuilderV3 getThirdBuilder() {
        if (this.thirdFieldBuilder == null) {
            Object oneofValue = null;
            if (this.oneofCase != 3) {
                oneofValue = ThirdMessage.DEFAULT_INSTANCE;
            } else {
                oneofValue = this.oneofValue;
            }
            this.thirdFieldBuilder =
                    new SingleFieldBuilderV3(
                            (ThirdMessage) oneofValue,
                            this.getParentForChildren(),
                            this.isClean());
            this.oneofValue = null;
        }
        this.oneofCase = 3;
        this.onChanged();
        return (SingleFieldBuilderV3) this.thirdFieldBuilder;
    }

    /**
     * The default instance carries nothing to merge, so it returns at once without calling
     * onChanged.
     */
    public final void mergeFromOneof(OneofMessage other) {
        int caseHint;
        if (other == OneofMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Case 0 becomes hint 4, cases 1 to 3 keep their number, and anything else becomes 0.
        // ErrorLogger2.oneofIndex turns the hint into the switch index, where 0, 1 and 2 merge the
        // first, second and third field; any other index merges no field.
        int oneofCase = other.oneofCase;
        switch (oneofCase) {
            case 0:
                caseHint = 4;
                break;
            case 1:
                caseHint = 1;
                break;
            case 2:
                caseHint = 2;
                break;
            case 3:
                caseHint = 3;
                break;
            default:
                caseHint = 0;
                break;
        }
        int oneofIndex = ErrorLogger2.oneofIndex(caseHint);

        switch (oneofIndex) {
            case 0:
                // The other message's value is used only when its case matches; otherwise the
                // default instance is merged, and mergeFirst still switches this builder to case
                // 1.
                FirstMessage firstValue = other.oneofCase == 1 ? (FirstMessage) other.value : FirstMessage.DEFAULT_INSTANCE;
                this.mergeFirst(firstValue);
                break;
            case 1:
                SecondMessage secondValue = other.oneofCase == 2 ? (SecondMessage) other.value : SecondMessage.DEFAULT_INSTANCE;
                this.mergeSecond(secondValue);
                break;
            case 2:
                ThirdMessage thirdValue = other.oneofCase == 3 ? (ThirdMessage) other.value : ThirdMessage.DEFAULT_INSTANCE;
                this.mergeThird(thirdValue);
                break;
        }

        // The other message's unknown fields are merged whichever case it had.
        super.mergeUnknownFields(other.unknownFields());
        this.onChanged();
    }

    /**
     * Parses wire data into this builder until tag 0 or an end-group tag. Tags 10, 18 and 26 are
     * fields 1, 2 and 3 with wire type 2 (field << 3 | 2). Each is read into that field's nested
     * builder, so a field seen twice is merged into what was read before.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry) {
        try {
            // Throws a NullPointerException at once when registry is null.
            registry.getClass();
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;

                            case 10:
                                input.readMessage(this.getFirstBuilder().getBuilder(), registry);
                                this.oneofCase = 1;
                                break;

                            case 18:
                                input.readMessage(this.getSecondBuilder().getBuilder(), registry);
                                this.oneofCase = 2;
                                break;

                            case 26:
                                input.readMessage(this.getThirdBuilder().getBuilder(), registry);
                                this.oneofCase = 3;
                                break;

                            default:
                                // Other tags are kept as unknown fields; parseUnknownField returns
                                // false for an end-group tag, which also ends the loop.
                                if (!super.parseUnknownField(input, registry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException parseException) {
                        // A parse error that wraps an IOException is rethrown as that IOException.
                        throw parseException.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs even when parsing fails, so the changes made before the
                    // failure are still reported.
                    this.onChanged();
                    throw e;
                }
            }
            this.onChanged();
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException are rethrown unchanged, without a throws
            // clause on this method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Field 2 counterpart of getFirstBuilder.
     */
    public final SingleFieldBuilderV3 getSecondBuilder() {
        if (this.secondFieldBuilder == null) {
            Object oneofValue = null;
            if (this.oneofCase != 2) {
                oneofValue = SecondMessage.DEFAULT_INSTANCE;
            } else {
                oneofValue = this.oneofValue;
            }
            this.secondFieldBuilder =
                    new SingleFieldBuilderV3(
                            (SecondMessage) oneofValue,
                            this.getParentForChildren(),
                            this.isClean());
            this.oneofValue = null;
        }
        this.oneofCase = 2;
        this.onChanged();
        return (SingleFieldBuilderV3) this.secondFieldBuilder;
    }

    /**
     * T is inferred as RuntimeException, so the compiler accepts the throw while the exception
     * keeps its real type at run time.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
