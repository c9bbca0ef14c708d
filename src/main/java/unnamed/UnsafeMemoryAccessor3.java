/*
 * Reads and writes doubles, floats and booleans at raw offsets through Unsafe, storing each
 * floating value as its bit pattern in a long or int slot. The getters take the offset before the
 * target, while putDouble and putFloat take the target first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor3 extends UnsafeMemoryAccessor {
    public UnsafeMemoryAccessor3(Unsafe unsafe, int i) {
        super(unsafe, i);
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
    }

    @Override
    public final float getFloat(long offset, Object target) {
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
    }

    /**
     * doubleToLongBits maps every NaN to one canonical bit pattern, so a stored NaN may read back
     * with different bits.
     */
    @Override
    public final void putDouble(Object target, long offset, double value) {
        long jDoubleToLongBits = Double.doubleToLongBits(value);
        unsafe.putLong(target, offset, jDoubleToLongBits);
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        int iFloatToIntBits = Float.floatToIntBits(value);
        unsafe.putInt(target, offset, iFloatToIntBits);
    }

    /**
     * Offset 13 on little-endian memory reads the int at 12 and shifts it right by (13 & 3) * 8 =
     * 8 bits, leaving its second byte.
     */
    @Override
    public final boolean getBoolean(long offset, Object target) {
        if (UnsafeSupport.bigEndian) {
            return UnsafeSupport.readBooleanBigEndian(offset, target);
        }
        // little-endian: pick the byte out of the aligned int
        return (byte) (UnsafeSupport.readInt(~3L & offset, target) >>> (int) ((offset & 3L) << 3) & 0xff) != 0;
    }

    @Override
    public final void putBoolean(long offset, Object target, boolean value) {
        if (UnsafeSupport.bigEndian) {
            UnsafeSupport.writeBooleanBigEndian(offset, target, value);
        } else {
            UnsafeSupport.writeBooleanLittleEndian(offset, target, value);
        }
    }

    @Override
    public final boolean supportsUnsafe() {
        return false;
    }
}
