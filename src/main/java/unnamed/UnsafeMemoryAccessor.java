/*
 * Reads and writes shorts, ints and longs straight in native memory through Netty's
 * PlatformDependent, at the buffer's base address plus an index. Every method works out the
 * address the same way. Nothing here checks the index against the buffer's size, so callers must
 * keep the index plus the value's width inside the buffer.
 */
package unnamed;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
   /**
    * The int index is widened and added to the base, so a base address of 4096 with index 8 gives
    * 4104.
    */
   public static long computeAddress(NativeBuffer buffer, int index) {
      return buffer.address() + index;
   }

   @Override
   public final int readInt(NativeBuffer buffer, int index) {
      long address = computeAddress(buffer, index);
      PlatformInfo info = Platform.INFO;
      // PlatformDependent reads and writes in the platform's native byte order, not a fixed one.
      return io.netty.util.internal.PlatformDependent.getInt(address);
   }

   @Override
   public final long readLong(NativeBuffer buffer, int index) {
      long address = computeAddress(buffer, index);
      PlatformInfo info = Platform.INFO;
      return io.netty.util.internal.PlatformDependent.getLong(address);
   }

   @Override
   public final short readShort(NativeBuffer buffer, int index) {
      long address = computeAddress(buffer, index);
      PlatformInfo info = Platform.INFO;
      return io.netty.util.internal.PlatformDependent.getShort(address);
   }

   @Override
   public final void writeInt(NativeBuffer buffer, int index, int value) {
      long address = computeAddress(buffer, index);
      PlatformInfo info = Platform.INFO;
      io.netty.util.internal.PlatformDependent.putInt(address, value);
   }

   @Override
   public final void writeLong(NativeBuffer buffer, int index, long value) {
      long address = computeAddress(buffer, index);
      PlatformInfo info = Platform.INFO;
      io.netty.util.internal.PlatformDependent.putLong(address, value);
   }

   @Override
   public final void writeShort(NativeBuffer buffer, int index, short value) {
      long address = computeAddress(buffer, index);
      PlatformInfo info = Platform.INFO;
      io.netty.util.internal.PlatformDependent.putShort(address, value);
   }

   /**
    * The buffer goes to MemoryAccessor, while the read and write methods each take their own
    * buffer argument.
    */
   public UnsafeMemoryAccessor(NativeBuffer buffer) {
      super(buffer);
   }
}
