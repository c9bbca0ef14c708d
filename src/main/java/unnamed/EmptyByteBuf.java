/*
 * A buffer of the NettyByteBuf type with zero capacity that can never be written. Every index and
 * length it accepts must be 0, so fixed-width reads and writes throw IndexOutOfBoundsException,
 * while bulk calls with a zero length succeed and return this. Three check helpers enforce that
 * rule: checkIndex(int) accepts only 0, checkLength accepts only 0 after a sign check, and
 * checkIndex(int, int) accepts only the pair (0, 0). Views such as slice, duplicate, copy and
 * retainedSlice return this same instance. order(ByteOrder) builds the instance with the other
 * byte order on first request and caches it in swapped.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class EmptyByteBuf extends NettyByteBuf {
    public static final ByteBuffer EMPTY_BYTE_BUFFER;
    /**
     * Set once by the static block. memoryAddress returns it only when it is non-zero.
     */
    public static final long EMPTY_BYTE_BUFFER_ADDRESS;
    /**
     * Built by order(ByteOrder) on the first request for the opposite byte order, then returned on
     * later requests.
     */
    public EmptyByteBuf swapped;
    /**
     * Returned by alloc(). It is checked non-null in the constructor and reused when the
     * other-endian instance is built.
     */
    public final FlagHolder alloc;
    /**
     * Not null-checked here, although order(ByteOrder) rejects a null argument.
     */
    public final ByteOrder order;
    public final String str;

    static {
        // One zero-length direct buffer is shared by every instance and handed out by nioBuffer,
        // nioBuffers and internalNioBuffer.
        ByteBuffer empty = ByteBuffer.allocateDirect(0);
        EMPTY_BYTE_BUFFER = empty;
        long address = 0;
        // Any Throwable while resolving the address leaves EMPTY_BYTE_BUFFER_ADDRESS at 0, and hasMemoryAddress then reports that there
        // is no memory address.
        try {
            if (io.netty.util.internal.PlatformDependent.hasUnsafe()) {
                address = io.netty.util.internal.PlatformDependent.directBufferAddress(empty);
            }
        } catch (Throwable unused) {
        }
        EMPTY_BYTE_BUFFER_ADDRESS = address;
    }

    public EmptyByteBuf(FlagHolder flagHolder, ByteOrder byteOrder) {
        AppUtils.requireNotNull(flagHolder, "alloc");
        this.alloc = flagHolder;
        this.order = byteOrder;
        // Any order other than BIG_ENDIAN, null included, gets the suffix "LE". For LITTLE_ENDIAN
        // the string is the class name followed by "LE".
        this.str = ClassNames.nameOf(this).concat(byteOrder == ByteOrder.BIG_ENDIAN ? "BE" : "LE");
    }

    /**
     * Only index 0 passes. Any other value, negative or positive, reaches
     * MultiPurposeHelper.throwIndexOutOfBounds.
     */
    public final void checkIndex(int index) {
        if (index == 0) {
            return;
        }
        MultiPurposeHelper.throwIndexOutOfBounds();
    }

    /**
     * AppUtils.checkNonNegative screens out negative lengths first, and only 0 then passes. For
     * example, readBytes(0) returns this, while readBytes(4) reaches throwIndexOutOfBounds.
     */
    public final void checkLength(int length) {
        AppUtils.checkNonNegative(length, "length");
        if (length == 0) {
            return;
        }
        MultiPurposeHelper.throwIndexOutOfBounds();
    }

    /**
     * Only index 0 with length 0 passes. slice(0, 0) succeeds, while slice(1, 0) and slice(0, 1)
     * both reach throwIndexOutOfBounds. A negative length is caught by checkNonNegative before the
     * index is looked at.
     */
    public final void checkIndex(int index, int length) {
        AppUtils.checkNonNegative(length, "length");
        if (index == 0 && length == 0) {
            return;
        }
        MultiPurposeHelper.throwIndexOutOfBounds();
    }

    @Override // unnamed.NettyByteBuf
    public final boolean isWritable() {
        return false;
    }

    /**
     * Both positions must be 0. The start is checked first, then the end.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf setIndex(int start, int end) {
        checkIndex(start);
        checkIndex(end);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final boolean isWritable(int length) {
        return false;
    }

    /**
     * Fixed-width setters throw IndexOutOfBoundsException directly for every index, since no
     * position holds a byte.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf setInt(int index, int value) {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Marking has nothing to record because both indexes are fixed at 0. resetReaderIndex is a
     * no-op for the same reason.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf markReaderIndex() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf setIntLE(int index, int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int maxCapacity() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf setLong(int index, long value) {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Nothing to reset, since the reader and writer indexes are always 0.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf clear() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf setMedium(int index, int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int compareTo(NettyByteBuf other) {
        // Returns -1 when other.isReadable() is true and 0 otherwise. No byte content is compared.
        return other.isReadable() ? -1 : 0;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf setShort(int index, int value) {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Only the empty range (0, 0) is accepted, and no bytes are changed.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf setZero(int index, int length) {
        checkIndex(index, length);
        return this;
    }

    /**
     * Returns this rather than a new buffer. duplicate and slice() do the same, so every view
     * shares this instance.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf copy() {
        return this;
    }

    /**
     * Checked as index 0 with the given length, so only skipBytes(0) passes.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf skipBytes(int length) {
        checkIndex(0, length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf duplicate() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int maxWritableBytes() {
        return 0;
    }

    /**
     * Only a zero length passes. readBytes(int), readSlice and readRetainedSlice use the same
     * rule.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf sliceFrom(int length) {
        checkLength(length);
        return this;
    }

    /**
     * Returns 0 for a request of 0 bytes and 1 for any positive request, and never changes
     * capacity. checkNonNegative rejects a negative request first.
     */
    @Override // unnamed.NettyByteBuf
    public final int tryEnsureWritable(int minWritableBytes) {
        AppUtils.checkNonNegative(minWritableBytes, "minWritableBytes");
        return minWritableBytes != 0 ? 1 : 0;
    }

    /**
     * When no address was resolved, calls Failures.noAddress and then returns 0L.
     */
    @Override // unnamed.NettyByteBuf
    public final long memoryAddress() {
        if (hasMemoryAddress()) {
            return EMPTY_BYTE_BUFFER_ADDRESS;
        }
        Failures.noAddress();
        return 0L;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf slice() {
        return this;
    }

    /**
     * Zero bytes are always available, so ensureWritable(0) returns this. A positive request
     * reaches throwIndexOutOfBounds, and checkNonNegative rejects a negative one first.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf ensureWritable(int minWritableBytes) {
        AppUtils.checkNonNegative(minWritableBytes, "minWritableBytes");
        if (minWritableBytes == 0) {
            return this;
        }
        MultiPurposeHelper.throwIndexOutOfBounds();
        return null;
    }

    @Override // unnamed.NettyByteBuf
    public final ByteBuffer nioBuffer() {
        return EMPTY_BYTE_BUFFER;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf slice(int index, int length) {
        checkIndex(index, length);
        return this;
    }

    /**
     * After the (0, 0) check it returns -1, and the visitor is never called because there are no
     * bytes.
     */
    @Override // unnamed.NettyByteBuf
    public final int forEachByte(int index, int length, ByteAcceptor visitor) {
        checkIndex(index, length);
        return -1;
    }

    @Override // unnamed.NettyByteBuf
    public final ByteBuffer nioBuffer(int index, int length) {
        checkIndex(index, length);
        return EMPTY_BYTE_BUFFER;
    }

    @Override // unnamed.NettyByteBuf
    public final String toString(int index, int length, Charset charset) {
        checkIndex(index, length);
        return "";
    }

    /**
     * Unlike the ranged overload, this one checks nothing and returns -1 at once.
     */
    @Override // unnamed.NettyByteBuf
    public final int forEachByte(ByteAcceptor headerLineParser) {
        return -1;
    }

    /**
     * Returns 1, matching the single-element arrays returned by nioBuffers.
     */
    @Override // unnamed.NettyByteBuf
    public final int nioBufferCount() {
        return 1;
    }

    @Override // unnamed.NettyByteBuf
    public final String toString(Charset charset) {
        return "";
    }

    /**
     * Each getter and reader of a fixed-width value throws IndexOutOfBoundsException for every
     * index, zero included.
     */
    @Override // unnamed.NettyByteBuf
    public final byte getByte(int index) {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Each call makes a fresh array, but its one element is always the shared buffer EMPTY_BYTE_BUFFER.
     */
    @Override // unnamed.NettyByteBuf
    public final ByteBuffer[] nioBuffers() {
        return new ByteBuffer[]{EMPTY_BYTE_BUFFER};
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf touch() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final ByteBuffer[] nioBuffers(int index, int length) {
        checkIndex(index, length);
        return new ByteBuffer[]{EMPTY_BYTE_BUFFER};
    }

    /**
     * The destination array and its offset are ignored. Only index 0 with length 0 passes, so
     * nothing is copied.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf getBytes(int index, int offset, int length, byte[] bytes) {
        checkIndex(index, length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf touchBuffer(Object hint) {
        return this;
    }

    /**
     * Nothing is written to the stream. The call only validates the (0, 0) range.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf getBytes(int index, int length, OutputStream outputStream) {
        checkIndex(index, length);
        return this;
    }

    /**
     * Returns null, since this instance holds no underlying buffer.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf unwrap() {
        return null;
    }

    /**
     * The same order returns this. Any other order returns the cached swapped instance, built with
     * the same alloc on first use. For example, a BIG_ENDIAN instance asked for LITTLE_ENDIAN
     * builds one "LE" instance and returns that same one on later calls.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf order(ByteOrder endianness) {
        AppUtils.requireNotNull(endianness, "endianness");
        if (endianness == this.order) {
            return this;
        }
        EmptyByteBuf swapped = this.swapped;
        if (swapped != null) {
            return swapped;
        }
        EmptyByteBuf created = new EmptyByteBuf(this.alloc, endianness);
        this.swapped = created;
        return created;
    }

    @Override // unnamed.NettyByteBuf
    public final int writableBytes() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf getBytes(int index, NettyByteBuf buf, int offset, int length) {
        checkIndex(index, length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeByte(int value) {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Only the length is checked, and the offset and source are not touched. So writeBytes(5, 0,
     * src) succeeds.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeBytes(int offset, int length, NettyByteBuf buf) {
        checkLength(length);
        return this;
    }

    /**
     * The array's full length is used as the range, so only an empty array at index 0 passes.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf getBytes(int index, byte[] bytes) {
        checkIndex(index, bytes.length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final byte readByte() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeBytes(int offset, int length, byte[] bytes) {
        checkLength(length);
        return this;
    }

    /**
     * The buffer's remaining() is used as the length, and its position is left as it was.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf getBytes(ByteBuffer byteBuffer, int index) {
        checkIndex(index, byteBuffer.remaining());
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf readBytes(int length) {
        checkLength(length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeBytes(int length, NettyByteBuf buf) {
        checkLength(length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf readBytes(int offset, int length, byte[] bytes) {
        checkLength(length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeBytes(NettyByteBuf buf) {
        // The length is buf.readableBytes(). For another buffer of this class readableBytes() is 0, so the check passes.
        checkLength(buf.readableBytes());
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf readBytes(OutputStream outputStream, int length) {
        checkLength(length);
        return this;
    }

    /**
     * remaining() must be 0, and the source buffer's position is not advanced.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeBytes(ByteBuffer byteBuffer) {
        checkLength(byteBuffer.remaining());
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int getInt(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeBytes(byte[] bytes) {
        checkLength(bytes.length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int getIntLE(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf readBytes(byte[] bytes) {
        checkLength(bytes.length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeChar(int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final long getLong(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int readInt() {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Throws even for an empty sequence, unlike the byte-array writers, which accept length 0.
     */
    @Override // unnamed.NettyByteBuf
    public final int writeCharSequence(CharSequence charSequence, Charset charset) {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Reference counting has no effect here: retain returns this, refCnt is always 1, and both
     * release overloads return false.
     */
    @Override // unnamed.NettyByteBuf
    public final RefCounted retain() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final long getLongLE(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int readIntLE() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeInt(int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final FlagHolder alloc() {
        return this.alloc;
    }

    @Override // unnamed.NettyByteBuf
    public final byte[] array() {
        // Shared empty array from HashCodes. Nothing can be stored into a zero-length array.
        return HashCodes.EMPTY_BYTES;
    }

    @Override // unnamed.NettyByteBuf
    public final long readLong() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeIntLE(int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int readMedium() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeLong(long value) {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Matches hasArray being true: the backing array is the shared empty one, read from offset 0.
     */
    @Override // unnamed.NettyByteBuf
    public final int arrayOffset() {
        return 0;
    }

    /**
     * Returns this without any retain, after the same zero-length check as readSlice.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf readRetainedSlice(int length) {
        checkLength(length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeMedium(int value) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int refCnt() {
        return 1;
    }

    @Override // unnamed.NettyByteBuf
    public final int getMedium(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final short readShort() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeShort(int value) {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Equals any NettyByteBuf that has nothing readable, whatever its class or byte order.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof NettyByteBuf) && !((NettyByteBuf) obj).isReadable();
    }

    @Override // unnamed.NettyByteBuf
    public final short getShort(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf readSlice(int length) {
        checkLength(length);
        return this;
    }

    /**
     * Passes the fixed length 255, which checkNonNegative accepts, so the call goes on to
     * throwIndexOutOfBounds.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writeZero() {
        checkLength(255);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final short getShortLE(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final short readUnsignedByte() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int writerIndex() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final short getUnsignedByte(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf writerIndex(int index) {
        checkIndex(index);
        return this;
    }

    /**
     * Constant 1, so instances of either byte order hash alike.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return 1;
    }

    @Override // unnamed.NettyByteBuf
    public final long readUnsignedInt() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final long getUnsignedInt(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int readUnsignedMedium() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final long getUnsignedIntLE(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int readUnsignedShort() {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int getUnsignedMedium(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final int readableBytes() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final int readerIndex() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final RefCounted touch(Object hint) {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int getUnsignedShort(int index) {
        throw new IndexOutOfBoundsException();
    }

    /**
     * Reports heap-array backing here and direct storage in isDirect. array() gives the shared
     * empty array and nioBuffer gives the direct empty buffer.
     */
    @Override // unnamed.NettyByteBuf
    public final boolean hasArray() {
        return true;
    }

    @Override // unnamed.NettyByteBuf
    public final boolean hasMemoryAddress() {
        return EMPTY_BYTE_BUFFER_ADDRESS != 0L;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf readerIndex(int index) {
        checkIndex(index);
        return this;
    }

    /**
     * Both bounds must be 0. Nothing can match in an empty range, so the result is -1.
     */
    @Override // unnamed.NettyByteBuf
    public final int indexOf(byte value, int from, int to) {
        checkIndex(from);
        checkIndex(to);
        return -1;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf resetReaderIndex() {
        return this;
    }

    /**
     * Returns the shared buffer without checking index or length, unlike nioBuffer(int, int).
     */
    @Override // unnamed.NettyByteBuf
    public final ByteBuffer internalNioBuffer(int index, int length) {
        return EMPTY_BYTE_BUFFER;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf retainBuffer() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf retainedDuplicate() {
        return this;
    }

    /**
     * The decrement is ignored, and nothing is ever freed.
     */
    @Override // unnamed.NettyByteBuf
    public final boolean release(int decrement) {
        return false;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.str;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf asReadOnly() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf retainedSlice() {
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final int capacity() {
        return 0;
    }

    @Override // unnamed.NettyByteBuf
    public final boolean isDirect() {
        return true;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf retainedSlice(int index, int length) {
        checkIndex(index, length);
        return this;
    }

    /**
     * Returns false even though isWritable is always false and asReadOnly returns this.
     */
    @Override // unnamed.NettyByteBuf
    public final boolean isReadOnly() {
        return false;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf setBytes(int index, int offset, int length, byte[] bytes) {
        checkIndex(index, length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf setBytes(int index, NettyByteBuf buf, int offset, int length) {
        checkIndex(index, length);
        return this;
    }

    @Override // unnamed.NettyByteBuf
    public final boolean isReadable() {
        return false;
    }

    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf setBytes(ByteBuffer byteBuffer, int index) {
        checkIndex(index, byteBuffer.remaining());
        return this;
    }

    /**
     * Throws for every index and sequence, including an empty sequence at index 0.
     */
    @Override // unnamed.NettyByteBuf
    public final int setCharSequence(int index, CharSequence charSequence, Charset charset) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.NettyByteBuf
    public final ByteOrder order() {
        return this.order;
    }

    @Override // unnamed.NettyByteBuf
    public final boolean release() {
        return false;
    }

    /**
     * Any requested capacity ends in throw null, which the JVM raises as a NullPointerException.
     */
    @Override // unnamed.NettyByteBuf
    public final NettyByteBuf capacity(int index) {
        throw null;
    }
}
