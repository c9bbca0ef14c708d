/*
 * A MemoryAccessor that reads and writes primitives at an offset inside a target object through
 * sun.misc.Unsafe. Booleans go through UnsafeAccess helpers chosen by the platform's byte order.
 * Floats and doubles are stored as their raw int and long bit patterns. The get methods take the
 * offset first, while putFloat and putDouble take the target first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor6 extends MemoryAccessor {
    public UnsafeMemoryAccessor6(Unsafe unsafe, int i) {
        super(unsafe, i);
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        // IS_BIG_ENDIAN picks the helper pair, and putBoolean makes the same choice, so a write
        // and a read always use matching helpers.
        return UnsafeAccess.IS_BIG_ENDIAN ? UnsafeAccess.getBooleanBigEndian(offset, target) : UnsafeAccess.getBooleanLittleEndian(offset, target);
    }

    @Override
    public final void putBoolean(long offset, Object target, boolean z) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putBooleanBigEndian(offset, target, z);
        } else {
            UnsafeAccess.putBooleanLittleEndian(offset, target, z);
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        // intBitsToFloat reverses the floatToIntBits used in putFloat, so a value round-trips. For
        // example, 1.0f is stored as the int 0x3F800000.
        return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float f) {
        this.unsafe.putInt(target, offset, Float.floatToIntBits(f));
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
    }

    @Override
    public final void putDouble(Object target, long offset, double d) {
        // doubleToLongBits maps every NaN to one canonical bit pattern, so a NaN payload is not
        // kept when stored.
        this.unsafe.putLong(target, offset, Double.doubleToLongBits(d));
    }
}
