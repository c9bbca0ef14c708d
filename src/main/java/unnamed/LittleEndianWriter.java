/*
 * Supplies the absolute-index accessors for bytes, shorts, 3-byte mediums, ints and longs on a
 * buffer managed by AbstractBufferWriter, each delegating to MemoryAccess or BufferAccessor on the
 * inherited buffer. The put and get methods first call ensureWritable with the index and value
 * width, then use the matching unchecked write or read method. The zero-fill methods take a bulk
 * path on Java 7 or later and otherwise fall back to the superclass. createOutput picks a cursor
 * class depending on unsafe memory access.
 */
package unnamed;

public class LittleEndianWriter extends AbstractBufferWriter {
   /**
    * Passes the output target, initial size and growth capacity straight to the superclass; this
    * class adds no fields.
    */
   public LittleEndianWriter(n1 out, int size, int growCapacity) {
      super(out, size, growCapacity);
   }

   @Override
   public final NettyByteBuf putByte(int index, int b) {
      // The width given to ensureWritable must match the bytes written: 1 here, 2 for shorts, 3
      // for mediums, 4 for ints and 8 for longs.
      this.ensureWritable(index, 1);
      this.writeByte(index, b);
      return this;
   }

   @Override
   public final NettyByteBuf putInt(int index, int value) {
      this.ensureWritable(index, 4);
      this.writeInt(index, value);
      return this;
   }

   @Override
   public final NettyByteBuf putIntReversed(int index, int value) {
      this.ensureWritable(index, 4);
      this.writeIntReversed(index, value);
      return this;
   }

   @Override
   public final NettyByteBuf putLong(int index, long value) {
      this.ensureWritable(index, 8);
      this.writeLong(index, value);
      return this;
   }

   @Override
   public final NettyByteBuf putMedium(int index, int value) {
      this.ensureWritable(index, 3);
      this.writeMedium(index, value);
      return this;
   }

   @Override
   public final NettyByteBuf putShort(int index, int value) {
      this.ensureWritable(index, 2);
      this.writeShort(index, value);
      return this;
   }

   @Override
   public final NettyByteBuf putShortReversed(int index, int value) {
      this.ensureWritable(index, 2);
      this.writeShortReversed(index, value);
      return this;
   }

   @Override
   public final NettyByteBuf writeZeros(int length) {
      // On Java 7 or later, zeros are written in bulk. Capacity for length bytes is reserved, the
      // range from the current writer index is cleared, then the writer index moves past it.
      // Writing 10 zeros at writer index 4 leaves it at 14.
      if (MemoryAccess.javaVersion >= 7) {
         this.ensureCapacity(length);
         int index = this.writerIndex;
         BufferAccessor.setZero(index, length, this.buffer);
         this.writerIndex = index + length;
         return this;
      }
      // On older runtimes the inherited implementation performs the whole write; this override
      // only returns this writer afterwards.
      super.writeZeros(length);
      return this;
   }

   @Override
   public final ByteCursor createOutput() {
      // Uses FastBuffer when MemoryAccess reports unsafe access, otherwise a plain ByteCursor.
      return (ByteCursor)(MemoryAccess.unsafeAvailable ? new FastBuffer(this) : new ByteCursor(this));
   }

   @Override
   public final byte getByte(int index) {
      // The get methods run the same ensureWritable check, with the value's width, before reading.
      this.ensureWritable(index, 1);
      return this.readByte(index);
   }

   @Override
   public byte[] newByteArray(int size) {
      // Not final, so a subclass can change how backing arrays are allocated.
      return ByteArrays.allocate(size);
   }

   @Override
   public final int getInt(int index) {
      this.ensureWritable(index, 4);
      return BufferAccessor.getInt(index, this.buffer);
   }

   @Override
   public final int getIntReversed(int index) {
      this.ensureWritable(index, 4);
      return BufferAccessor.getIntReversed(index, this.buffer);
   }

   @Override
   public final long getLong(int index) {
      this.ensureWritable(index, 8);
      return BufferAccessor.getLong(index, this.buffer);
   }

   @Override
   public final long getLongReversed(int index) {
      this.ensureWritable(index, 8);
      return BufferAccessor.getLongReversed(index, this.buffer);
   }

   @Override
   public final short getShort(int index) {
      this.ensureWritable(index, 2);
      return BufferAccessor.getShort(index, this.buffer);
   }

   // Appends 255 zero bytes at the writer index.
   @Override
   public final NettyByteBuf writeFilled() {
      if (MemoryAccess.javaVersion >= 7) {
         this.ensureCapacity(255);
         int index = this.writerIndex;
         BufferAccessor.setZero(index, 255, this.buffer);
         // Advancing by 255 from, for example, writer index 100 leaves the writer index at 355.
         this.writerIndex = index + 255;
         return this;
      }
      super.writeFilled();
      return this;
   }

   @Override
   public final short getShortReversed(int index) {
      this.ensureWritable(index, 2);
      return BufferAccessor.getShortReversed(index, this.buffer);
   }

   @Override
   public final byte readByte(int index) {
      // The read methods go straight to the buffer with no capacity check, so callers must already
      // have validated the index, as the get methods do.
      return MemoryAccess.getByte(index, this.buffer);
   }

   @Override
   public final int readInt(int index) {
      return BufferAccessor.getInt(index, this.buffer);
   }

   @Override
   public final int readIntReversed(int index) {
      return BufferAccessor.getIntReversed(index, this.buffer);
   }

   @Override
   public final int getMedium(int index) {
      this.ensureWritable(index, 3);
      return BufferAccessor.getMedium(index, this.buffer);
   }

   @Override
   public final long readLong(int index) {
      return BufferAccessor.getLong(index, this.buffer);
   }

   @Override
   public final long readLongReversed(int index) {
      return BufferAccessor.getLongReversed(index, this.buffer);
   }

   @Override
   public final short readShort(int index) {
      return BufferAccessor.getShort(index, this.buffer);
   }

   @Override
   public final short readShortReversed(int index) {
      return BufferAccessor.getShortReversed(index, this.buffer);
   }

   @Override
   public final int readMedium(int index) {
      return BufferAccessor.getMedium(index, this.buffer);
   }

   @Override
   public final void writeByte(int index, int b) {
      // The cast keeps only the low 8 bits, so passing 0x1FF stores 0xFF.
      MemoryAccess.putByte(this.buffer, index, (byte)b);
   }

   @Override
   public final void writeInt(int index, int value) {
      BufferAccessor.putInt(index, value, this.buffer);
   }

   @Override
   public final void writeIntReversed(int index, int value) {
      BufferAccessor.putIntReversed(index, value, this.buffer);
   }

   @Override
   public final void writeLong(int index, long value) {
      // BufferAccessor.putLong takes value, buffer, index, unlike the other put helpers, which
      // take the index first.
      BufferAccessor.putLong(value, this.buffer, index);
   }

   @Override
   public final void writeMedium(int index, int value) {
      BufferAccessor.putMedium(index, value, this.buffer);
   }

   @Override
   public final void writeShort(int index, int value) {
      BufferAccessor.putShort(index, value, this.buffer);
   }

   @Override
   public final void writeShortReversed(int index, int value) {
      BufferAccessor.putShortReversed(index, value, this.buffer);
   }
}
