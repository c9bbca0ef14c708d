/*
 * Packs two floats' raw bits into one long; the unset value packs two NaNs.
 */
package unnamed;

public abstract class PackedFloats {
    public static final long UNSET_PACKED;
    public static final int ZERO;

    static {
        long packed = packFloats(Float.NaN, Float.NaN);
        UNSET_PACKED = packed;
        ZERO = 0;
    }

    public static long packFloats(float f, float f2) {
        // The mask stops a negative second float's sign extension from overwriting the first
        // float's bits in the high half.
        return (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 4294967295L);
    }
}
