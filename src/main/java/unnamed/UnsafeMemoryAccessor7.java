/*
 * Reads and writes primitive values at an offset inside a target object. Booleans go through
 * MemoryAccessor's fast or slow helpers, chosen by unsafeAvailable, while floats and doubles are
 * stored as their int or long bits through Unsafe.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor7 extends UnsafeMemoryAccessorBase {
    public UnsafeMemoryAccessor7(Unsafe unsafe, int variant) {
        super(unsafe, variant);
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        // unsafeAvailable is read on every call, so the path can differ between calls if the flag
        // changes.
        return MemoryAccessor.unsafeAvailable ? MemoryAccessor.getBooleanFast(offset, target) : MemoryAccessor.getBooleanSlow(offset, target);
    }

    @Override
    public final void putBoolean(long offset, Object target, boolean value) {
        if (MemoryAccessor.unsafeAvailable) {
            MemoryAccessor.putBooleanFast(offset, target, value);
        } else {
            MemoryAccessor.putBooleanSlow(offset, target, value);
        }
    }

    /**
     * Getters take offset before target, while putters and Unsafe itself take target first.
     */
    @Override
    public final float getFloat(long offset, Object target) {
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits maps every NaN to one canonical pattern, so a stored NaN reads back
        // canonical; other values round-trip, e.g. 1.0f is stored as 0x3F800000.
        unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits also makes NaNs canonical; 1.0 is stored as 0x3FF0000000000000 and
        // reads back unchanged.
        unsafe.putLong(target, offset, Double.doubleToLongBits(value));
    }
}
