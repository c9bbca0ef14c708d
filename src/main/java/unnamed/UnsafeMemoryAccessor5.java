/*
 * Reads and writes primitives at raw offsets through sun.misc.Unsafe. Booleans go through
 * UnsafeAccess helpers chosen by its bigEndian flag; floats and doubles are stored as their int or
 * long bit patterns.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor5 extends UnsafeAccessorBase {
    public UnsafeMemoryAccessor5(Unsafe unsafe, int i) {
        super(unsafe, i);
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        return UnsafeAccess.bigEndian ? UnsafeAccess.getBooleanBigEndian(j, obj) : UnsafeAccess.getBooleanLittleEndian(j, obj);
    }

    @Override
    public final void putBoolean(long j, Object obj, boolean z) {
        // The byte order is read from UnsafeAccess on each call.
        if (UnsafeAccess.bigEndian) {
            UnsafeAccess.putBooleanBigEndian(j, obj, z);
        } else {
            UnsafeAccess.putBooleanLittleEndian(j, obj, z);
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        // Floats round-trip through their int bits, and putFloat uses floatToIntBits, which stores
        // every NaN as one canonical value.
        return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final double getDouble(long j, Object obj) {
        return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
    }
}
