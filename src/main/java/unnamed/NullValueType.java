/*
 * Enum of two protocol values, NULL_VALUE numbered 0 and UNRECOGNIZED.
 */
package unnamed;

public enum NullValueType implements ProtocolEnum {
    NULL_VALUE(0),
    UNRECOGNIZED(-1);

    public final int value;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED logs and reports 0 instead of its stored -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        byte[] bArr = HashCodes.EMPTY_BYTES;
        Logger7.log("Can't get the number of an unknown enum value.");
        return 0;
    }

    NullValueType(int i) {
        this.value = i;
    }
}
