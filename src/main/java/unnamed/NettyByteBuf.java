/*
 * Declares an abstract byte buffer contract: get and set at an index, read and write calls, slices
 * and duplicates, NIO views and reference counting through RefCounted. Nearly everything is left
 * to subclasses; the few concrete methods adapt the RefCounted and Comparable interface methods to
 * typed abstract ones, so retain, touch(Object) and compareTo(Object) funnel into retainBuffer,
 * touchBuffer and compareTo(NettyByteBuf). Accessibility is derived from refCnt alone, and the
 * empty-buffer check is a plain type test.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public abstract class NettyByteBuf implements RefCounted, Comparable {

    /**
     * Not final, so a subclass may report a different figure; by default it equals writableBytes.
     */
    public int maxFastWritableBytes() {
        return this.writableBytes();
    }

    @Override
    public RefCounted retain() {
        // Bridges retain, whose return type is RefCounted, to retainBuffer, which subclasses
        // implement with the narrower NettyByteBuf type.
        return this.retainBuffer();
    }

    @Override
    public int compareTo(Object other) {
        // The cast makes overload resolution pick the abstract compareTo(NettyByteBuf) rather than
        // this method, so there is no recursion; a non-NettyByteBuf argument throws
        // ClassCastException, while null passes through to the subclass.
        return this.compareTo((NettyByteBuf) other);
    }

    @Override
    public RefCounted touch(Object hint) {
        // Forwards the hint to touchBuffer; touch() without an argument is a separate abstract
        // method.
        return this.touchBuffer(hint);
    }

    // A buffer stays usable while its reference count is non-zero.
    public boolean isAccessible() {
        return this.refCnt() != 0;
    }

    public boolean isEmptyBuffer() {
        // True for EmptyByteBuf and any subclass of it, whatever its capacity or readable bytes.
        return this instanceof EmptyByteBuf;
    }

    public abstract NettyByteBuf capacity(int newCapacity);

    public abstract boolean isWritable();

    public abstract NettyByteBuf setIndex(int readerIndex, int writerIndex);

    public abstract boolean isWritable(int size);

    public abstract NettyByteBuf setInt(int index, int value);

    public abstract NettyByteBuf markReaderIndex();

    public abstract NettyByteBuf setIntLE(int index, int value);

    public abstract int maxCapacity();

    public abstract NettyByteBuf setLong(int index, long value);

    public abstract NettyByteBuf clear();

    public abstract NettyByteBuf setMedium(int index, int value);

    public abstract int compareTo(NettyByteBuf other);

    public abstract NettyByteBuf setShort(int index, int value);

    public abstract NettyByteBuf setZero(int index, int length);

    public abstract NettyByteBuf copy();

    public abstract NettyByteBuf skipBytes(int length);

    public abstract NettyByteBuf duplicate();

    public abstract int maxWritableBytes();

    public abstract NettyByteBuf sliceFrom(int index);

    public abstract int tryEnsureWritable(int minWritableBytes);

    public abstract long memoryAddress();

    public abstract NettyByteBuf slice();

    public abstract NettyByteBuf ensureWritable(int minWritableBytes);

    public abstract ByteBuffer nioBuffer();

    public abstract NettyByteBuf slice(int index, int length);

    public abstract int forEachByte(int index, int length, ByteAcceptor visitor);

    public abstract ByteBuffer nioBuffer(int index, int length);

    public abstract String toString(int index, int length, Charset charset);

    public abstract int forEachByte(ByteAcceptor scanner);

    public abstract int nioBufferCount();

    public abstract String toString(Charset charset);

    public abstract byte getByte(int index);

    public abstract ByteBuffer[] nioBuffers();

    public abstract NettyByteBuf touch();

    /**
     * The destination array comes last, after the index, the destination offset and the length.
     */
    public abstract NettyByteBuf getBytes(int index, int dstIndex, int length, byte[] dst);

    public abstract ByteBuffer[] nioBuffers(int index, int length);

    public abstract NettyByteBuf touchBuffer(Object hint);

    public abstract NettyByteBuf getBytes(int index, int length, OutputStream out) throws IOException;

    public abstract NettyByteBuf unwrap();

    public abstract NettyByteBuf order(ByteOrder endianness);

    public abstract int writableBytes();

    public abstract NettyByteBuf getBytes(int index, NettyByteBuf dst, int dstIndex, int length);

    public abstract ByteOrder order();

    public abstract NettyByteBuf writeByte(int value);

    /**
     * The source offset and length come before the source buffer.
     */
    public abstract NettyByteBuf writeBytes(int srcIndex, int length, NettyByteBuf src);

    public abstract NettyByteBuf getBytes(int index, byte[] dst);

    public abstract byte readByte();

    public abstract NettyByteBuf writeBytes(int srcIndex, int length, byte[] src);

    /**
     * The ByteBuffer comes first and the index second; setBytes(ByteBuffer, int) uses the same
     * order.
     */
    public abstract NettyByteBuf getBytes(ByteBuffer dst, int index);

    public abstract NettyByteBuf readBytes(int length);

    public abstract NettyByteBuf writeBytes(int length, NettyByteBuf src);

    /**
     * The destination offset and length come before the destination array.
     */
    public abstract NettyByteBuf readBytes(int dstIndex, int length, byte[] dst);

    public abstract NettyByteBuf writeBytes(NettyByteBuf src);

    /**
     * Stream first and byte count second; it declares IOException for failures writing to out.
     */
    public abstract NettyByteBuf readBytes(OutputStream out, int length) throws IOException;

    public abstract NettyByteBuf writeBytes(ByteBuffer src);

    public abstract int getInt(int index);

    public abstract NettyByteBuf writeBytes(byte[] src);

    public abstract int getIntLE(int index);

    public abstract NettyByteBuf readBytes(byte[] dst);

    public abstract NettyByteBuf writeChar(int value);

    public abstract long getLong(int index);

    public abstract int readInt();

    public abstract int writeCharSequence(CharSequence sequence, Charset charset);

    public abstract long getLongLE(int index);

    public abstract int readIntLE();

    public abstract NettyByteBuf writeInt(int value);

    public abstract FlagHolder alloc();

    public abstract long readLong();

    public abstract NettyByteBuf writeIntLE(int value);

    public abstract byte[] array();

    public abstract int readMedium();

    public abstract NettyByteBuf writeLong(long value);

    public abstract int arrayOffset();

    public abstract NettyByteBuf readRetainedSlice(int length);

    public abstract NettyByteBuf writeMedium(int value);

    public abstract int getMedium(int index);

    public abstract short readShort();

    public abstract NettyByteBuf writeShort(int value);

    /**
     * Redeclared abstract, so every concrete subclass must supply its own equals instead of
     * inheriting identity comparison from Object.
     */
    @Override
    public abstract boolean equals(Object other);

    public abstract short getShort(int index);

    public abstract NettyByteBuf readSlice(int length);

    public abstract NettyByteBuf writeZero();

    public abstract short getShortLE(int index);

    /**
     * The short return type can hold 0 to 255, which a byte cannot.
     */
    public abstract short readUnsignedByte();

    public abstract int writerIndex();

    public abstract short getUnsignedByte(int index);

    public abstract NettyByteBuf writerIndex(int writerIndex);

    /**
     * Abstract like equals, so each subclass must keep equal buffers giving equal hash codes.
     */
    @Override
    public abstract int hashCode();

    /**
     * The long return type can hold values up to 4294967295, beyond the int range.
     */
    public abstract long readUnsignedInt();

    public abstract long getUnsignedInt(int index);

    public abstract int readUnsignedMedium();

    public abstract long getUnsignedIntLE(int index);

    public abstract int readUnsignedShort();

    public abstract int getUnsignedMedium(int index);

    public abstract int readableBytes();

    public abstract int readerIndex();

    public abstract int getUnsignedShort(int index);

    public abstract boolean hasArray();

    public abstract boolean hasMemoryAddress();

    public abstract NettyByteBuf readerIndex(int readerIndex);

    public abstract int indexOf(byte value, int fromIndex, int toIndex);

    public abstract NettyByteBuf resetReaderIndex();

    public abstract ByteBuffer internalNioBuffer(int index, int length);

    public abstract NettyByteBuf retainBuffer();

    public abstract NettyByteBuf retainedDuplicate();

    /**
     * Abstract as well, so subclasses must describe themselves rather than use Object's default
     * text.
     */
    @Override
    public abstract String toString();

    public abstract NettyByteBuf asReadOnly();

    public abstract NettyByteBuf retainedSlice();

    public abstract int capacity();

    public abstract boolean isDirect();

    public abstract NettyByteBuf retainedSlice(int index, int length);

    public abstract boolean isReadOnly();

    /**
     * Destination index first, then the source offset, the length and the source array last.
     */
    public abstract NettyByteBuf setBytes(int index, int srcIndex, int length, byte[] src);

    public abstract NettyByteBuf setBytes(int index, NettyByteBuf src, int srcIndex, int length);

    public abstract boolean isReadable();

    /**
     * The source ByteBuffer comes first and the destination index second, the reverse of the other
     * setBytes forms.
     */
    public abstract NettyByteBuf setBytes(ByteBuffer src, int index);

    public abstract int setCharSequence(int index, CharSequence sequence, Charset charset);
}
