/*
 * Implements a buffer view over a heap byte array held in the inherited memory field. Every index
 * is relative to the view and is shifted by the inherited offset before it touches the array.
 * Copies check bounds first, then use System.arraycopy or ByteBuffer bulk transfers. Multi-byte
 * reads and writes either delegate to AppUtils2 or assemble bytes inline. Instances are recycled
 * through a Netty ObjectPool.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class ArrayByteString extends PooledDirectBuffer {
    /**
     * Netty object pool that creates its instances through the MultiTypeHolder3 factory. The
     * constructor below takes the pool's recycler handle and passes it on to PooledDirectBuffer.
     */
    public static final io.netty.util.internal.ObjectPool EMPTY_BUFFER = io.netty.util.internal.ObjectPool.newPool(new MultiTypeHolder3(1)::apply2);

    public ArrayByteString(io.netty.util.internal.ObjectPool.Handle rLock) {
        super(rLock);
    }

    @Override
    public byte byteAt(int i) {
        // For example, with offset 10, i = 3 reads memory[13]. Only the array's own bounds are
        // checked.
        return ((byte[]) this.memory)[this.offset + i];
    }

    @Override
    public final NettyByteBuf copyFrom(int i, int i2, int i3, byte[] bArr) {
        // i is the destination index in this view, i2 the source index in bArr and i3 the length.
        // The source range is checked against bArr.length before copying.
        checkSrcBounds(i, i3, i2, bArr.length);
        System.arraycopy(bArr, i2, this.memory, this.offset + i, i3);
        return this;
    }

    @Override
    public final NettyByteBuf copyFromRope(int i, NettyByteBuf nettyByteBuf, int i2, int i3) {
        // Dispatches on the kind of source buffer: a rope, an array-backed buffer, or any other
        // buffer, which copies into this array itself.
        checkSrcBounds(i, i3, i2, nettyByteBuf.capacity());
        if (nettyByteBuf.isRope()) {
            // For a rope source, lengthLong() plus i2 is passed to ByteArrays.copyFromAddress as
            // the start.
            ByteArrays.copyFromAddress(nettyByteBuf.lengthLong() + i2, (byte[]) this.memory, this.offset + i, i3);
        } else if (nettyByteBuf.isArrayBacked()) {
            byte[] bArr = nettyByteBuf.toByteArray();
            // Adding the source's offset turns i2, which is relative to the source view, into an
            // index in its backing array.
            copyFrom(i, nettyByteBuf.getOffset() + i2, i3, bArr);
        } else {
            nettyByteBuf.copyTo(i2, this.offset + i, i3, (byte[]) this.memory);
        }
        return this;
    }

    @Override
    public final NettyByteBuf copyTo(int i, int i2, int i3, byte[] bArr) {
        // Copies i3 bytes from this view at i into bArr at i2, after checking the destination
        // range.
        checkDstBounds(i, i3, i2, bArr.length);
        System.arraycopy(this.memory, this.offset + i, bArr, i2, i3);
        return this;
    }

    @Override
    public final NettyByteBuf copyToStream(int i, int i2, OutputStream outputStream) throws IOException {
        // Writes straight from the backing array, so no temporary copy is made.
        checkIndexLength(i, i2);
        outputStream.write((byte[]) this.memory, this.offset + i, i2);
        return this;
    }

    @Override
    public final NettyByteBuf copyToBuffer(ByteBuffer byteBuffer, int i) {
        // The whole remaining space of byteBuffer is filled. If fewer bytes are left after i than
        // byteBuffer has room for, the check fails, so nothing is partially copied.
        int remaining = byteBuffer.remaining();
        checkIndexLength(i, remaining);
        byteBuffer.put((byte[]) this.memory, this.offset + i, remaining);
        return this;
    }

    @Override
    public int getIntBE(int i) {
        // All AppUtils2 helpers receive the absolute array index offset + i.
        return AppUtils2.readIntBigEndian(this.offset + i, (byte[]) this.memory);
    }

    @Override
    public int getIntLE(int i) {
        return AppUtils2.readIntLittleEndian(this.offset + i, (byte[]) this.memory);
    }

    @Override
    public long getLongBE(int i) {
        return AppUtils2.readLongBigEndian(this.offset + i, (byte[]) this.memory);
    }

    @Override
    public long getLongLE(int i) {
        return AppUtils2.readLongLittleEndian(this.offset + i, (byte[]) this.memory);
    }

    @Override
    public int getMedium(int i) {
        return AppUtils2.readMediumBigEndian(this.offset + i, (byte[]) this.memory);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public short getShortBE(int i) {
        byte[] bArr = (byte[]) this.memory;
        int i2 = this.offset + i;
        // Bytes 0x12, 0x34 give 0x1234. Masking the low byte with 255 keeps its sign bit from
        // spreading into the high byte.
        return (short) ((bArr[i2 + 1] & 255) | (bArr[i2] << 8));
    }

    @Override
    public short getShortLE(int i) {
        byte[] bArr = (byte[]) this.memory;
        int i2 = this.offset + i;
        // The same bytes 0x12, 0x34 read as 0x3412 in little-endian order.
        return (short) ((bArr[i2 + 1] << 8) | (bArr[i2] & 255));
    }

    @Override
    public final boolean isArrayBacked() {
        return true;
    }

    @Override
    public final boolean isRope() {
        return false;
    }

    @Override
    public final boolean isTrustedUtf8() {
        return false;
    }

    /**
     * isRope returns false, and copyFromRope and setBytes call lengthLong only after isRope is
     * true, so they never reach this on an instance of this class.
     */
    @Override
    public final long lengthLong() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ByteBuffer nioBufferSlice(int i, int i2) {
        checkIndexLength(i, i2);
        // slice() gives a buffer whose position is 0 and capacity is i2. It shares this array, so
        // writes through it show up here.
        return ByteBuffer.wrap((byte[]) this.memory, this.offset + i, i2).slice();
    }

    @Override
    public final NettyByteBuf readFromBuffer(ByteBuffer byteBuffer, int i) {
        // Fills this view at i from every remaining byte of byteBuffer, which advances that
        // buffer's position.
        int remaining = byteBuffer.remaining();
        checkIndexLength(i, remaining);
        byteBuffer.get((byte[]) this.memory, this.offset + i, remaining);
        return this;
    }

    @Override
    public void setByteAt(int i, int i2) {
        ((byte[]) this.memory)[this.offset + i] = (byte) i2;
    }

    @Override
    public void setIntBE(int i, int i2) {
        AppUtils2.writeIntBigEndian(this.offset + i, i2, (byte[]) this.memory);
    }

    @Override
    public void setIntLE(int i, int i2) {
        AppUtils2.writeIntLittleEndian(this.offset + i, i2, (byte[]) this.memory);
    }

    @Override
    public void setLongLE(int i, long j) {
        // Reversing the bytes and then writing big-endian yields little-endian order:
        // 0x0102030405060708 is stored as 08 07 06 05 04 03 02 01. This helper takes its arguments
        // as value, array, index.
        AppUtils2.writeLongBigEndian(Long.reverseBytes(j), (byte[]) this.memory, this.offset + i);
    }

    @Override
    public void setMedium(int i, int i2) {
        // Stores the low 24 bits big-endian, so 0xAABBCC becomes AA BB CC. Any higher bits are
        // dropped.
        int i3 = this.offset + i;
        ((byte[]) this.memory)[i3] = (byte) (i2 >>> 16);
        ((byte[]) this.memory)[i3 + 1] = (byte) (i2 >>> 8);
        ((byte[]) this.memory)[i3 + 2] = (byte) i2;
    }

    @Override
    public void setShortBE(int i, int i2) {
        // 0x1234 is stored as 12 34.
        int i3 = this.offset + i;
        ((byte[]) this.memory)[i3] = (byte) (i2 >>> 8);
        ((byte[]) this.memory)[i3 + 1] = (byte) i2;
    }

    @Override
    public void setShortLE(int i, int i2) {
        // 0x1234 is stored as 34 12.
        int i3 = this.offset + i;
        ((byte[]) this.memory)[i3] = (byte) i2;
        ((byte[]) this.memory)[i3 + 1] = (byte) (i2 >>> 8);
    }

    @Override
    public final NettyByteBuf setBytes(int i, NettyByteBuf nettyByteBuf, int i2, int i3) {
        // Branches on the other buffer's kind in the same way as copyFromRope, but checks the
        // range with checkDstBounds. The array-backed branch again shifts i2 by the other buffer's
        // offset.
        checkDstBounds(i, i3, i2, nettyByteBuf.capacity());
        if (nettyByteBuf.isRope()) {
            ByteArrays.copyIntoArray((byte[]) this.memory, this.offset + i, i2 + nettyByteBuf.lengthLong(), i3);
        } else if (nettyByteBuf.isArrayBacked()) {
            byte[] bArr = nettyByteBuf.toByteArray();
            copyTo(i, nettyByteBuf.getOffset() + i2, i3, bArr);
        } else {
            nettyByteBuf.copyFrom(i2, this.offset + i, i3, (byte[]) this.memory);
        }
        return this;
    }

    @Override
    public final byte[] toByteArray() {
        // Returns the backing array itself, not a copy, and the whole array. Bytes before offset
        // are included, so callers index it with getOffset.
        ensureAccessible();
        return (byte[]) this.memory;
    }

    @Override
    public final ByteBuffer wrapBytes(Object obj) {
        // obj must be a byte[]; anything else throws ClassCastException.
        return ByteBuffer.wrap((byte[]) obj);
    }
}
