/*
 * Enum of value kinds, each holding the default value of its type: zero of the matching numeric
 * class, false, the empty string, the empty ByteString, and null for ENUM and MESSAGE.
 */
package unnamed;

/** A constant which specifies a primitive or message type. */
public enum ValueType {
    INT((Object) Integer.valueOf(0)),
    LONG((Object) Long.valueOf(0L)),
    FLOAT((Object) Float.valueOf(0f)),
    DOUBLE((Object) Double.valueOf(0.0)),
    BOOLEAN((Object) Boolean.FALSE),
    STRING(""),
    BYTE_STRING((Object) com.google.protobuf.ByteString.EMPTY),
    ENUM((Object) null),
    MESSAGE((Object) null);

    public final Object defaultValue;

    ValueType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
