/*
 * A protobuf-lite message with a text field and a oneof holding a long, bool, double, string or
 * bytes value. The oneof is stored as one Object plus valueCase_, which holds the set member's
 * field number (2 to 6, or 0 for none). Each setter replaces whatever the oneof held, and each
 * getter returns a type default unless its case is current. getValueCase maps the stored field
 * number to a separate case index, and dynamicMethod supplies the generated-message hooks from the
 * shared default instance.
 */
package unnamed;

import java.util.Objects;

public final class OneofValueMessage extends com.google.protobuf.GeneratedMessageLite {
    /**
     * Created and registered in the static block; parser, dynamicMethod and the builders all use
     * this instance.
     */
    private static final OneofValueMessage DEFAULT_INSTANCE;
    private String text_ = "";
    private Object value;
    private int valueCase_ = 0;
    private int bitField0_;

    /**
     * Calls newBuilderForType, which reaches dynamicMethod's case 4 and returns a fresh
     * ResultWrapper3 wrapping the default instance.
     */
    public static ResultWrapper3 parser() {
        return (ResultWrapper3) DEFAULT_INSTANCE.newBuilderForType();
    }

    static {
        OneofValueMessage instance = new OneofValueMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(OneofValueMessage.class, instance);
    }

    public final void setText(String value) {
        java.util.Objects.requireNonNull(value);
        // Bit 0 of bitField0_ records that text was set; text is outside the oneof, so the oneof
        // value is left untouched.
        this.bitField0_ |= 1;
        this.text_ = value;
    }

    public final void setLongValue(long value) {
        // Setting any oneof member overwrites the previous one. For example, setLongValue(7)
        // followed by setBoolValue(true) leaves valueCase_ at 3, and getLongValue() then returns
        // 0.
        this.valueCase_ = 2;
        this.value = Long.valueOf(value);
    }

    public final void setBoolValue(boolean value) {
        this.valueCase_ = 3;
        this.value = Boolean.valueOf(value);
    }

    public final void setDoubleValue(double value) {
        this.valueCase_ = 4;
        this.value = Double.valueOf(value);
    }

    public final void setStringValue(String value) {
        java.util.Objects.requireNonNull(value);
        this.valueCase_ = 5;
        this.value = value;
    }

    public final void setBytesValue(com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        this.valueCase_ = 6;
        this.value = value;
    }

    /**
     * Field number 0 (unset) maps to 6, field numbers 2 through 6 map to 1 through 5, and any
     * other stored value maps to 0.
     */
    public final int getValueCase() {
        int fieldNumber = this.valueCase_;
        if (fieldNumber == 0) {
            return 6;
        }
        if (fieldNumber == 2) {
            return 1;
        }
        if (fieldNumber == 3) {
            return 2;
        }
        if (fieldNumber == 4) {
            return 3;
        }
        if (fieldNumber == 5) {
            return 4;
        }
        if (fieldNumber == 6) {
            return 5;
        }
        return 0;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The ordinals follow MethodToInvoke. 0 reports the memoized initialized state as 1, 2
        // builds the message info, 3 creates a new mutable instance, 4 creates a builder, 5
        // returns the default instance and 6 returns a parser. Ordinal 1 and any others return
        // null.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new OneofValueMessage();
            case 4:
                return new ResultWrapper3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final String getText() {
        return this.text_;
    }

    public final long getLongValue() {
        // A getter whose member is not current returns the type default instead of throwing, so
        // reading an unset member is never an error.
        return this.valueCase_ == 2 ? (Long) this.value : 0L;
    }

    public final boolean getBoolValue() {
        return this.valueCase_ == 3 ? (Boolean) this.value : false;
    }

    public final double getDoubleValue() {
        return this.valueCase_ == 4 ? (Double) this.value : (double)0.0F;
    }

    public final String getStringValue() {
        return this.valueCase_ == 5 ? (String) this.value : "";
    }

    public final com.google.protobuf.ByteString getBytesValue() {
        return this.valueCase_ == 6 ? (com.google.protobuf.ByteString) this.value : com.google.protobuf.ByteString.EMPTY;
    }
}
