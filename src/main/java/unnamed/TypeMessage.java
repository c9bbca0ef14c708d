/*
 * Protobuf lite message holding an int type code, a boolean flag and two FieldValue submessages,
 * with presence kept in bitField0_: 1 for the type code, 2 for the first value, 4 for the second
 * and 8 for the flag. The static block creates and registers the shared default instance, and
 * newBuilder starts from it. dynamicMethod answers the runtime's requests for message info, a new
 * instance, a builder, the default instance and a parser.
 */
package unnamed;

import java.util.Objects;
import com.google.protobuf.GeneratedMessageLite;

public final class TypeMessage extends GeneratedMessageLite {
    private static final TypeMessage DEFAULT_INSTANCE;

    private int typeCode_;
    private boolean flag_;
    private FieldValue firstValue_;
    private FieldValue secondValue_;
    private int bitField0_;

    static {
        TypeMessage shadowDefaultInstance = new TypeMessage();
        DEFAULT_INSTANCE = shadowDefaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TypeMessage.class, shadowDefaultInstance);
    }

    public static UnmodifiableMessageView newBuilder() {
        return (UnmodifiableMessageView) DEFAULT_INSTANCE.toBuilder();
    }


    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Adding one and then subtracting it leaves the ordinal unchanged, so the cases match
        // ordinals directly; ordinals outside 2 to 6 return null.
        int method = methodToInvoke.ordinal() + 1;
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new TypeMessage();
            case 4:
                return new UnmodifiableMessageView(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }


    public final boolean hasFlag() {
        return (bitField0_ & 0x8) != 0;
    }

    public final boolean getFlag() {
        return flag_;
    }

    public final void setTypeCode(int value) {
        bitField0_ |= 1;
        typeCode_ = value;
    }

    public final FieldValue getFirstValue() {
        // An unset submessage reads as FieldValue's default value rather than null.
        return firstValue_ == null ? FieldValue.getDefaultValue() : firstValue_;
    }

    public final void setFirstValue(FieldValue value) {
        firstValue_ = value;
        bitField0_ |= 2;
    }

    public final boolean hasSecondValue() {
        return (bitField0_ & 0x4) != 0;
    }

    public final FieldValue getSecondValue() {
        return secondValue_ == null ? FieldValue.getDefaultValue() : secondValue_;
    }

    public final boolean hasTypeCode() {
        return (bitField0_ & 1) != 0;
    }

    public final int getTypeCode() {
        return typeCode_;
    }

    public final void setSecondValue(FieldValue value) {
        // Null is rejected with NullPointerException before the field or its presence bit changes.
        Objects.requireNonNull(value);
        secondValue_ = value;
        bitField0_ |= 4;
    }

    public final void setFlag(boolean value) {
        bitField0_ |= 8;
        flag_ = value;
    }
}
