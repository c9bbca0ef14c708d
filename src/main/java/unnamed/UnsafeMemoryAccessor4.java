/*
 * Memory accessor built on sun.misc.Unsafe. Booleans and bytes go through byte-order-specific
 * helpers, floats and doubles go through their raw int and long bit patterns, and isSupported
 * reports false.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor4 extends MemoryAccessor {
  public UnsafeMemoryAccessor4(Unsafe unsafe, int genericOffset) {
    super(unsafe, genericOffset);
  }

  @Override
  public final boolean getBoolean(long offset, Object target) {
    // On little-endian, offset 13 reads the word at 12 and shifts it right by 8 bits, which picks
    // out the second byte; any nonzero byte reads as true.
    if (UnsafeAccess.BIG_ENDIAN) {
      return UnsafeAccess.getBooleanBigEndian(offset, target);
    } else {
      // Reads the aligned int word and extracts the addressed byte (little-endian).
      return (byte) (UnsafeAccess.getInt(offset & ~3L, target)
                  >>> ((int) ((offset & 3L) << 3))
              & 0xff)
          != 0;
    }
  }

  @Override
  public final void putBoolean(long offset, Object target, boolean value) {
    if (UnsafeAccess.BIG_ENDIAN) {
      // True is stored as byte 1 and false as byte 0.
      UnsafeAccess.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
    } else {
      UnsafeAccess.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
    }
  }

  @Override
  public final void putByte(Object target, long offset, byte value) {
    if (UnsafeAccess.BIG_ENDIAN) {
      UnsafeAccess.putByteBigEndian(target, offset, value);
    } else {
      UnsafeAccess.putByteLittleEndian(target, offset, value);
    }
  }

  @Override
  public final float getFloat(long offset, Object target) {
    // Reads four bytes as an int and reinterprets them as a float with no numeric conversion.
    return Float.intBitsToFloat(unsafe.getInt(target, offset));
  }

  @Override
  public final double getDouble(long offset, Object target) {
    return Double.longBitsToDouble(unsafe.getLong(target, offset));
  }

  @Override
  public final void putFloat(Object target, long offset, float value) {
    // floatToIntBits turns every NaN into one fixed bit pattern before it is stored.
    unsafe.putInt(target, offset, Float.floatToIntBits(value));
  }

  @Override
  public final void putDouble(Object target, long offset, double value) {
    // doubleToLongBits likewise stores every NaN as one fixed bit pattern.
    unsafe.putLong(target, offset, Double.doubleToLongBits(value));
  }

  @Override
  public final boolean isSupported() {
    return false;
  }
}
