/*
 * A protobuf builder for a message whose whole content is a single oneof. oneofCase_ records the
 * chosen field number. The value lives in oneofValue, or, for a message case being edited, in that
 * case's nested SingleFieldBuilderV3. The ensureCaseNBuilder methods switch to a case and create
 * its nested builder. mergeFromStream turns wire tags into cases, the mergeCaseN methods combine a
 * message with the current case or replace another one, and mergeOneofMessage dispatches on
 * another message's case. buildPartial reads whichever store the current case uses into a new
 * OneofMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class OneofBuilder2 extends
        GeneratedMessageV3.Builder implements
        MessageOrBuilder {

    /**
     * Field number of the case that is set, with 0 meaning none. Cases 3 (boolean) and 6 (uint32)
     * are scalars and are kept only in oneofValue; every other case is a message.
     */
    public int oneofCase_ = 0;
    /**
     * Holds the current case's value unless that case's nested builder exists. Each
     * ensureCaseNBuilder moves the value into the builder and then sets this to null.
     */
    public java.lang.Object oneofValue;

    /**
     * Nested builders, created lazily, one per message case. Once a builder exists, buildPartial
     * and mergeCaseN use it instead of oneofValue whenever its case is current. It is not cleared
     * when another case is selected.
     */
    public SingleFieldBuilderV3 case1Builder;
    public SingleFieldBuilderV3 case2Builder;
    public SingleFieldBuilderV3 case4Builder;
    public SingleFieldBuilderV3 case10Builder;
    public SingleFieldBuilderV3 case5Builder;
    public SingleFieldBuilderV3 case11Builder;
    public SingleFieldBuilderV3 case7Builder;
    public SingleFieldBuilderV3 case8Builder;
    public SingleFieldBuilderV3 case9Builder;
    public SingleFieldBuilderV3 case12Builder;

    public OneofBuilder2() {
    }

    /**
     * At most one of these blocks matches, because oneofCase_ has a single value, so their order
     * does not matter. For a message case, the nested builder's build result takes precedence over
     * oneofValue whenever the builder exists. If oneofCase_ is 0, no block assigns
     * result.oneofValue.
     */
    public OneofMessage buildPartial() {
        OneofMessage result = new OneofMessage(this);
        if (oneofCase_ == 1) {
            if (case1Builder == null) {
                result.oneofValue = oneofValue;
            } else {
                result.oneofValue = case1Builder.build();
            }
        }
        if (oneofCase_ == 2) {
            if (case2Builder == null) {
                result.oneofValue = oneofValue;
            } else {
                result.oneofValue = case2Builder.build();
            }
        }
        if (oneofCase_ == 3) {
            // Case 3 is a scalar boolean with no nested builder, so oneofValue is copied as is;
            // case 6 below works the same way.
            result.oneofValue = oneofValue;
        }
        if (oneofCase_ == 4) {
            if (case4Builder == null) {
                result.oneofValue = oneofValue;
            } else {
                result.oneofValue = case4Builder.build();
            }
        }
        if (oneofCase_ == 10) {
            if (case10Builder == null) {
                result.oneofValue = oneofValue;
            } else {
                result.oneofValue = case10Builder.build();
            }
        }
        if (oneofCase_ == 5) {
            if (case5Builder == null) {
                result.oneofValue = oneofValue;
            } else {
                result.oneofValue = case5Builder.build();
            }
        }
        if (oneofCase_ == 6) {
            result.oneofValue = oneofValue;
        }
        if (oneofCase_ == 11) {
            if (case11Builder == null) {
                result.oneofValue = oneofValue;
            } else {
                result.oneofValue = case11Builder.build();
            }
        }
        if (oneofCase_ == 7) {
            if (case7Builder == null) {
                result.oneofValue = oneofValue;
            } else {
                result.oneofValue = case7Builder.build();
            }
        }
        if (oneofCase_ == 8) {
            if (case8Builder == null) {
                result.oneofValue = oneofValue;
            } else {
                result.oneofValue = case8Builder.build();
            }
        }
        if (oneofCase_ == 9) {
            if (case9Builder == null) {
                result.oneofValue = oneofValue;
            } else {
                result.oneofValue = case9Builder.build();
            }
        }
        if (oneofCase_ == 12) {
            if (case12Builder == null) {
                result.oneofValue = oneofValue;
            } else {
                result.oneofValue = case12Builder.build();
            }
        }
        result.oneofCase = oneofCase_;
        onBuilt();
        return result;
    }

    /**
     * Switches to case 1 and returns its nested builder, creating it on first use. If case 1 was
     * already current, its stored message seeds the builder; otherwise the builder starts from the
     * default FirstMessage, and whatever another case held in oneofValue is dropped. oneofValue is
     * then set to null because the builder now holds the value. Passing getParentForChildren and
     * isClean ties the nested builder to this one, so edits made through it are reported back
     * here.
     */
    public SingleFieldBuilderV3
    ensureCase1Builder() {
        if (case1Builder == null) {
            if (!(oneofCase_ == 1)) {
                oneofValue = FirstMessage.DEFAULT_INSTANCE;
            }
            case1Builder = new SingleFieldBuilderV3(
                    (FirstMessage) oneofValue, getParentForChildren(), isClean());
            oneofValue = null;
        }
        oneofCase_ = 1;
        onChanged();
        return case1Builder;
    }

    /**
     * Same steps as ensureCase1Builder, applied to case 5 with PayloadMessage.
     */
    public SingleFieldBuilderV3
    ensureCase5Builder() {
        if (case5Builder == null) {
            if (!(oneofCase_ == 5)) {
                oneofValue = PayloadMessage.DEFAULT_INSTANCE;
            }
            case5Builder = new SingleFieldBuilderV3(
                    (PayloadMessage) oneofValue, getParentForChildren(), isClean());
            oneofValue = null;
        }
        oneofCase_ = 5;
        onChanged();
        return case5Builder;
    }

    public SingleFieldBuilderV3
    ensureCase11Builder() {
        if (case11Builder == null) {
            if (!(oneofCase_ == 11)) {
                oneofValue = EleventhMessage.DEFAULT_INSTANCE;
            }
            case11Builder = new SingleFieldBuilderV3(
                    (EleventhMessage) oneofValue, getParentForChildren(), isClean());
            oneofValue = null;
        }
        oneofCase_ = 11;
        onChanged();
        return case11Builder;
    }

    /**
     * Same steps as ensureCase1Builder, applied to case 4 with SixthMessage; the remaining ensure
     * methods differ only in case number and message type.
     */
    public SingleFieldBuilderV3
    ensureCase4Builder() {
        if (case4Builder == null) {
            if (!(oneofCase_ == 4)) {
                oneofValue = SixthMessage.DEFAULT_INSTANCE;
            }
            case4Builder = new SingleFieldBuilderV3(
                    (SixthMessage) oneofValue, getParentForChildren(), isClean());
            oneofValue = null;
        }
        oneofCase_ = 4;
        onChanged();
        return case4Builder;
    }

    public SingleFieldBuilderV3
    ensureCase12Builder() {
        if (case12Builder == null) {
            if (!(oneofCase_ == 12)) {
                oneofValue = TwelfthMessage.DEFAULT_INSTANCE;
            }
            case12Builder = new SingleFieldBuilderV3(
                    (TwelfthMessage) oneofValue, getParentForChildren(), isClean());
            oneofValue = null;
        }
        oneofCase_ = 12;
        onChanged();
        return case12Builder;
    }

    public SingleFieldBuilderV3
    ensureCase7Builder() {
        if (case7Builder == null) {
            if (!(oneofCase_ == 7)) {
                oneofValue = SeventhMessage.DEFAULT_INSTANCE;
            }
            case7Builder = new SingleFieldBuilderV3(
                    (SeventhMessage) oneofValue, getParentForChildren(), isClean());
            oneofValue = null;
        }
        oneofCase_ = 7;
        onChanged();
        return case7Builder;
    }

    public SingleFieldBuilderV3
    ensureCase8Builder() {
        if (case8Builder == null) {
            if (!(oneofCase_ == 8)) {
                // Case 8 holds another OneofMessage, so this message type can nest itself to any
                // depth.
                oneofValue = OneofMessage.DEFAULT_INSTANCE;
            }
            case8Builder = new SingleFieldBuilderV3(
                    (OneofMessage) oneofValue, getParentForChildren(), isClean());
            oneofValue = null;
        }
        oneofCase_ = 8;
        onChanged();
        return case8Builder;
    }

    /**
     * Case 2 uses the same FirstMessage type as case 1 but has its own builder, so the two cases
     * never share a builder.
     */
    public SingleFieldBuilderV3
    ensureCase2Builder() {
        if (case2Builder == null) {
            if (!(oneofCase_ == 2)) {
                oneofValue = FirstMessage.DEFAULT_INSTANCE;
            }
            case2Builder = new SingleFieldBuilderV3(
                    (FirstMessage) oneofValue, getParentForChildren(), isClean());
            oneofValue = null;
        }
        oneofCase_ = 2;
        onChanged();
        return case2Builder;
    }

    public SingleFieldBuilderV3
    ensureCase9Builder() {
        if (case9Builder == null) {
            if (!(oneofCase_ == 9)) {
                oneofValue = EighthMessage.DEFAULT_INSTANCE;
            }
            case9Builder = new SingleFieldBuilderV3(
                    (EighthMessage) oneofValue, getParentForChildren(), isClean());
            oneofValue = null;
        }
        oneofCase_ = 9;
        onChanged();
        return case9Builder;
    }

    public SingleFieldBuilderV3
    ensureCase10Builder() {
        if (case10Builder == null) {
            if (!(oneofCase_ == 10)) {
                oneofValue = NinthMessage.DEFAULT_INSTANCE;
            }
            case10Builder = new SingleFieldBuilderV3(
                    (NinthMessage) oneofValue, getParentForChildren(), isClean());
            oneofValue = null;
        }
        oneofCase_ = 10;
        onChanged();
        return case10Builder;
    }

    /**
     * Merges another message's oneof into this builder, and merging the default instance changes
     * nothing. The switch value comes from EnumHelpers.ordinal of other's case type and does not
     * equal the field number: for example, 4 merges case 10, 8 merges case 7 and 11 merges case
     * 12. Message cases go through mergeCaseN, while scalar cases overwrite the current value.
     */
    public OneofBuilder2 mergeOneofMessage(OneofMessage other) {
        if (other == OneofMessage.DEFAULT_INSTANCE) return this;
        switch (EnumHelpers.ordinal(other.getCaseType())) {
            case 0: {
                mergeCase1(other.getMessage1());
                break;
            }
            case 1: {
                mergeCase2(other.getMessage2());
                break;
            }
            case 2: {
                // Reads other's stored value directly only when other's case is 3 and falls back
                // to false otherwise; the same pattern appears for cases 7 and 12 below.
                setBooleanValue(other.oneofCase == 3 ? ((Boolean) other.oneofValue).booleanValue() : false);
                break;
            }
            case 3: {
                mergeCase4(other.getMessage3());
                break;
            }
            case 4: {
                mergeCase10(other.getMessage4());
                break;
            }
            case 5: {
                mergeCase5(other.getMessage5());
                break;
            }
            case 6: {
                setIntValue(other.getNumber6());
                break;
            }
            case 7: {
                mergeCase11(other.getMessage7());
                break;
            }
            case 8: {
                mergeCase7(other.oneofCase == 7 ? (SeventhMessage) other.oneofValue : SeventhMessage.DEFAULT_INSTANCE);
                break;
            }
            case 9: {
                mergeCase8(other.getMessage9());
                break;
            }
            case 10: {
                mergeCase9(other.getMessage10());
                break;
            }
            case 11: {
                mergeCase12(other.oneofCase == 12 ? (TwelfthMessage) other.oneofValue : TwelfthMessage.DEFAULT_INSTANCE);
                break;
            }
            default:
                break;
        }
        // Reached for every non-default input, so unknown fields are merged even when the switch
        // matched no case.
        super.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
    }

    /**
     * Reads tag/value pairs until tag 0 (end of input) or until the unknown-field parser declines
     * a tag. Each tag is the field number shifted left three bits plus the wire type: 10 is field
     * 1 length-delimited (1<<3|2), 24 is field 3 varint (3<<3|0) and 48 is field 6 varint
     * (6<<3|0). Message fields are read into the builder returned by ensureCaseNBuilder, so a
     * repeated occurrence of the same field merges into what the builder already holds. A null
     * extensionRegistry raises NullPointerException before anything is read.
     */
    public void mergeFromStream(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;

                    case 10: {
                        input.readMessage(
                                ensureCase1Builder().getBuilder(),
                                extensionRegistry);
                        oneofCase_ = 1;
                        break;
                    }
                    case 18: {
                        input.readMessage(
                                ensureCase2Builder().getBuilder(),
                                extensionRegistry);
                        oneofCase_ = 2;
                        break;
                    }
                    case 24: {
                        // Scalars are boxed straight into oneofValue, replacing any value that
                        // another case stored there.
                        oneofValue = input.readBool();
                        oneofCase_ = 3;
                        break;
                    }
                    case 34: {
                        input.readMessage(
                                ensureCase4Builder().getBuilder(),
                                extensionRegistry);
                        oneofCase_ = 4;
                        break;
                    }
                    case 42: {
                        input.readMessage(
                                ensureCase5Builder().getBuilder(),
                                extensionRegistry);
                        oneofCase_ = 5;
                        break;
                    }
                    case 48: {
                        // readUInt32 returns a Java int, so wire values above 2147483647 appear
                        // negative; for example, 4294967295 is stored as -1.
                        oneofValue = input.readUInt32();
                        oneofCase_ = 6;
                        break;
                    }
                    case 58: {
                        input.readMessage(
                                ensureCase7Builder().getBuilder(),
                                extensionRegistry);
                        oneofCase_ = 7;
                        break;
                    }
                    case 66: {
                        input.readMessage(
                                ensureCase8Builder().getBuilder(),
                                extensionRegistry);
                        oneofCase_ = 8;
                        break;
                    }
                    case 74: {
                        input.readMessage(
                                ensureCase9Builder().getBuilder(),
                                extensionRegistry);
                        oneofCase_ = 9;
                        break;
                    }
                    case 82: {
                        input.readMessage(
                                ensureCase10Builder().getBuilder(),
                                extensionRegistry);
                        oneofCase_ = 10;
                        break;
                    }
                    case 90: {
                        input.readMessage(
                                ensureCase11Builder().getBuilder(),
                                extensionRegistry);
                        oneofCase_ = 11;
                        break;
                    }
                    case 98: {
                        input.readMessage(
                                ensureCase12Builder().getBuilder(),
                                extensionRegistry);
                        oneofCase_ = 12;
                        break;
                    }
                    default: {
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrows the underlying IOException when the protobuf exception wraps one, and
            // otherwise rethrows the exception itself.
            throw e.unwrapIOException();
        } finally {
            // Runs even when parsing fails, so fields read before the failure stay applied and the
            // builder is still marked changed.
            onChanged();
        }
    }

    /**
     * Without a nested builder, the stored message and value are merged through a fresh
     * FirstMessageBuilder only when case 1 already holds a non-default message; the existing
     * message goes in first and value second. Otherwise value replaces the stored content,
     * including when another case was current. With a nested builder, value is merged into it when
     * case 1 is current and replaces its message otherwise. The case is set to 1 last in every
     * path.
     */
    public void mergeCase1(FirstMessage value) {
        if (case1Builder == null) {
            if (oneofCase_ == 1 &&
                    oneofValue != FirstMessage.DEFAULT_INSTANCE) {
                FirstMessageBuilder builder = new FirstMessageBuilder();
                builder.merge((FirstMessage) oneofValue);
                builder.merge(value);
                oneofValue = builder.buildPartial();
            } else {
                oneofValue = value;
            }
            onChanged();
        } else {
            if (oneofCase_ == 1) {
                case1Builder.mergeFrom(value);
            } else {
                case1Builder.setMessage(value);
            }
        }
        oneofCase_ = 1;
    }

    /**
     * Same rules as mergeCase1, applied to case 5; the other mergeCaseN methods follow this
     * pattern with their own message types.
     */
    public void mergeCase5(PayloadMessage value) {
        if (case5Builder == null) {
            if (oneofCase_ == 5 &&
                    oneofValue != PayloadMessage.DEFAULT_INSTANCE) {
                PayloadMessageBuilder builder = new PayloadMessageBuilder();
                builder.merge((PayloadMessage) oneofValue);
                builder.merge(value);
                oneofValue = builder.buildPartial();
            } else {
                oneofValue = value;
            }
            onChanged();
        } else {
            if (oneofCase_ == 5) {
                case5Builder.mergeFrom(value);
            } else {
                case5Builder.setMessage(value);
            }
        }
        oneofCase_ = 5;
    }

    public void mergeCase11(EleventhMessage value) {
        if (case11Builder == null) {
            if (oneofCase_ == 11 &&
                    oneofValue != EleventhMessage.DEFAULT_INSTANCE) {
                EleventhMessageBuilder builder = new EleventhMessageBuilder();
                builder.merge((EleventhMessage) oneofValue);
                builder.merge(value);
                oneofValue = builder.buildPartial();
            } else {
                oneofValue = value;
            }
            onChanged();
        } else {
            if (oneofCase_ == 11) {
                case11Builder.mergeFrom(value);
            } else {
                case11Builder.setMessage(value);
            }
        }
        oneofCase_ = 11;
    }

    public void mergeCase4(SixthMessage value) {
        if (case4Builder == null) {
            if (oneofCase_ == 4 &&
                    oneofValue != SixthMessage.DEFAULT_INSTANCE) {
                SixthMessageBuilder builder = new SixthMessageBuilder();
                builder.merge((SixthMessage) oneofValue);
                builder.merge(value);
                oneofValue = builder.buildPartial();
            } else {
                oneofValue = value;
            }
            onChanged();
        } else {
            if (oneofCase_ == 4) {
                case4Builder.mergeFrom(value);
            } else {
                case4Builder.setMessage(value);
            }
        }
        oneofCase_ = 4;
    }

    public void mergeCase12(TwelfthMessage value) {
        if (case12Builder == null) {
            if (oneofCase_ == 12 &&
                    oneofValue != TwelfthMessage.DEFAULT_INSTANCE) {
                TwelfthMessageBuilder builder = new TwelfthMessageBuilder();
                builder.merge((TwelfthMessage) oneofValue);
                builder.merge(value);
                oneofValue = builder.buildPartial();
            } else {
                oneofValue = value;
            }
            onChanged();
        } else {
            if (oneofCase_ == 12) {
                case12Builder.mergeFrom(value);
            } else {
                case12Builder.setMessage(value);
            }
        }
        oneofCase_ = 12;
    }

    public void mergeCase7(SeventhMessage value) {
        if (case7Builder == null) {
            if (oneofCase_ == 7 &&
                    oneofValue != SeventhMessage.DEFAULT_INSTANCE) {
                SeventhMessageBuilder builder = new SeventhMessageBuilder();
                builder.merge((SeventhMessage) oneofValue);
                builder.merge(value);
                oneofValue = builder.buildPartial();
            } else {
                oneofValue = value;
            }
            onChanged();
        } else {
            if (oneofCase_ == 7) {
                case7Builder.mergeFrom(value);
            } else {
                case7Builder.setMessage(value);
            }
        }
        oneofCase_ = 7;
    }

    /**
     * The recursive case merges through another OneofBuilder2, so the second merge follows
     * mergeOneofMessage's rules, and a scalar case in value overwrites whatever the inner message
     * held.
     */
    public void mergeCase8(OneofMessage value) {
        if (case8Builder == null) {
            if (oneofCase_ == 8 &&
                    oneofValue != OneofMessage.DEFAULT_INSTANCE) {
                OneofBuilder2 builder = OneofMessage.DEFAULT_INSTANCE.createBuilder();
                builder.mergeOneofMessage((OneofMessage) oneofValue);
                builder.mergeOneofMessage(value);
                oneofValue = builder.buildPartial();
            } else {
                oneofValue = value;
            }
            onChanged();
        } else {
            if (oneofCase_ == 8) {
                case8Builder.mergeFrom(value);
            } else {
                case8Builder.setMessage(value);
            }
        }
        oneofCase_ = 8;
    }

    public void mergeCase2(FirstMessage value) {
        if (case2Builder == null) {
            if (oneofCase_ == 2 &&
                    oneofValue != FirstMessage.DEFAULT_INSTANCE) {
                FirstMessageBuilder builder = new FirstMessageBuilder();
                builder.merge((FirstMessage) oneofValue);
                builder.merge(value);
                oneofValue = builder.buildPartial();
            } else {
                oneofValue = value;
            }
            onChanged();
        } else {
            if (oneofCase_ == 2) {
                case2Builder.mergeFrom(value);
            } else {
                case2Builder.setMessage(value);
            }
        }
        oneofCase_ = 2;
    }

    public void mergeCase9(EighthMessage value) {
        if (case9Builder == null) {
            if (oneofCase_ == 9 &&
                    oneofValue != EighthMessage.DEFAULT_INSTANCE) {
                // Here the builder is seeded from the existing message with newBuilder, rather
                // than by merging it into an empty builder.
                EighthMessageBuilder builder = EighthMessage.newBuilder((EighthMessage) oneofValue);
                builder.merge(value);
                oneofValue = builder.buildPartial();
            } else {
                oneofValue = value;
            }
            onChanged();
        } else {
            if (oneofCase_ == 9) {
                case9Builder.mergeFrom(value);
            } else {
                case9Builder.setMessage(value);
            }
        }
        oneofCase_ = 9;
    }

    public void mergeCase10(NinthMessage value) {
        if (case10Builder == null) {
            if (oneofCase_ == 10 &&
                    oneofValue != NinthMessage.DEFAULT_INSTANCE) {
                NinthMessageBuilder builder = new NinthMessageBuilder();
                builder.merge((NinthMessage) oneofValue);
                builder.merge(value);
                oneofValue = builder.buildPartial();
            } else {
                oneofValue = value;
            }
            onChanged();
        } else {
            if (oneofCase_ == 10) {
                case10Builder.mergeFrom(value);
            } else {
                case10Builder.setMessage(value);
            }
        }
        oneofCase_ = 10;
    }

    /**
     * Switches to case 3 and replaces oneofValue. Builders of other cases are left in place, but
     * buildPartial ignores them because it reads only the current case.
     */
    public void setBooleanValue(boolean value) {
        oneofCase_ = 3;
        oneofValue = value;
        onChanged();
    }

    /**
     * The case 6 counterpart of setBooleanValue; the int is boxed and later copied unchanged by
     * buildPartial.
     */
    public void setIntValue(int value) {
        oneofCase_ = 6;
        oneofValue = value;
        onChanged();
    }
}
