/*
 * A pooled view over another byte buffer that reads and writes through to it at the same indexes,
 * while keeping its own reader and writer indexes. newSlice takes an instance from a shared object
 * pool, initializes it over the wrapped buffer, and sets the marks to the starting indexes. Almost
 * every accessor, checked or unchecked, delegates to the wrapped buffer and returns this where the
 * signature allows. duplicate returns another pooled view. unpooledDuplicate returns a freshly
 * allocated DuplicatedBuffer, and retainedSlice returns a pooled range view over the same wrapped
 * buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class PooledSlicedBuffer extends DerivedByteBuf {
    /**
     * The pool uses apply2 of an ApiRequestHandler as the factory that makes new instances when
     * none can be reused.
     */
    public static final io.netty.util.internal.ObjectPool POOL = io.netty.util.internal.ObjectPool.newPool(new ApiRequestHandler(6)::apply2);

    /**
     * The object may be a reused instance, so init must overwrite its state. The wrapped buffer's
     * maxCapacity is passed as the maximum-capacity argument.
     */
    public static PooledSlicedBuffer newSlice(BaseByteBuf buffer, BaseByteBuf parent, int readerIndex, int writerIndex) {
        PooledSlicedBuffer pooledSlicedBuffer = (PooledSlicedBuffer) POOL.get();
        pooledSlicedBuffer.init(buffer, parent, readerIndex, writerIndex, buffer.maxCapacity());
        // The marks copy the indexes init just stored, so a later reset returns to this slice's
        // start and not to marks left by an earlier user of the pooled object.
        pooledSlicedBuffer.markedReaderIndex = pooledSlicedBuffer.readerIndex;
        pooledSlicedBuffer.markedWriterIndex = pooledSlicedBuffer.writerIndex;
        return pooledSlicedBuffer;
    }

    @Override
    public final NettyByteBuf capacity(int newCapacity) {
        // Resizing changes the wrapped buffer itself, so every other view on it sees the new
        // capacity too.
        this.buffer.capacity(newCapacity);
        return this;
    }

    @Override
    public final NettyByteBuf setInt(int index, int value) {
        // Writes go straight to the wrapped buffer at the same index with no offset added; this
        // view and the buffer share the same bytes.
        this.buffer.setInt(index, value);
        return this;
    }

    @Override
    public final NettyByteBuf setIntLE(int index, int value) {
        this.buffer.setIntLE(index, value);
        return this;
    }

    @Override
    public final NettyByteBuf setLong(int index, long value) {
        this.buffer.setLong(index, value);
        return this;
    }

    @Override
    public final NettyByteBuf setMedium(int index, int value) {
        this.buffer.setMedium(index, value);
        return this;
    }

    @Override
    public final NettyByteBuf setMediumLE(int index, int value) {
        this.buffer.setMediumLE(index, value);
        return this;
    }

    @Override
    public final NettyByteBuf setShort(int index, int value) {
        this.buffer.setShort(index, value);
        return this;
    }

    @Override
    public final NettyByteBuf unpooledDuplicate() {
        // The accessibility check runs before any view is allocated.
        ensureAccessible();
        // Unlike duplicate, this view is newly allocated rather than pooled. It copies the current
        // reader and writer indexes but not the marks.
        BaseByteBuf duplicate = new DuplicatedBuffer(this, this.buffer);
        duplicate.setIndex(this.readerIndex, this.writerIndex);
        return duplicate;
    }

    /**
     * The address is returned unadjusted, which matches the index mapping: index i here is index i
     * of the wrapped buffer.
     */
    @Override
    public final long memoryAddress() {
        return this.buffer.memoryAddress();
    }

    @Override
    public final int forEachByte(int index, int length, ByteAcceptor visitor) {
        return this.buffer.forEachByte(index, length, visitor);
    }

    /**
     * index and length are in the wrapped buffer's index space, as they are for every delegated
     * call.
     */
    @Override
    public final ByteBuffer nioBuffer(int index, int length) {
        return this.buffer.nioBuffer(index, length);
    }

    @Override
    public final NettyByteBuf retainedSlice(int index, int length) {
        BaseByteBuf buffer = this.buffer;
        // reading the pool makes sure the slice class is initialized
        io.netty.util.internal.ObjectPool pool = PooledRangeBuffer.INSTANCE_POOL;
        // Bounds are checked against the wrapped buffer, not this view, before a pooled range view
        // is taken.
        BufferChecks.checkSliceBounds(index, length, buffer);
        // The range view wraps the underlying buffer directly and takes this view as its parent,
        // so views do not stack one on top of another.
        return PooledRangeBuffer.newInstance(buffer, this, index, length);
    }

    @Override
    public final byte getByte(int index) {
        return this.buffer.getByte(index);
    }

    /**
     * The argument order is index, offset, length, array, and it is passed through unchanged.
     */
    @Override
    public final NettyByteBuf getBytes(int index, int offset, int length, byte[] bytes) {
        this.buffer.getBytes(index, offset, length, bytes);
        return this;
    }

    @Override
    public final ByteBuffer[] nioBuffers(int index, int length) {
        return this.buffer.nioBuffers(index, length);
    }

    @Override
    public final NettyByteBuf getBytes(int index, int length, OutputStream stream) throws IOException {
        this.buffer.getBytes(index, length, stream);
        return this;
    }

    @Override
    public final NettyByteBuf getBytes(int index, NettyByteBuf target, int offset, int length) {
        this.buffer.getBytes(index, target, offset, length);
        return this;
    }

    @Override
    public final NettyByteBuf getBytes(ByteBuffer target, int index) {
        this.buffer.getBytes(target, index);
        return this;
    }

    @Override
    public final int getInt(int index) {
        return this.buffer.getInt(index);
    }

    @Override
    public final int getIntLE(int index) {
        return this.buffer.getIntLE(index);
    }

    @Override
    public final long getLong(int index) {
        return this.buffer.getLong(index);
    }

    @Override
    public final long getLongLE(int index) {
        return this.buffer.getLongLE(index);
    }

    @Override
    public final int arrayOffset() {
        return this.buffer.arrayOffset();
    }

    @Override
    public final short getShort(int index) {
        return this.buffer.getShort(index);
    }

    @Override
    public final short getShortLE(int index) {
        return this.buffer.getShortLE(index);
    }

    /**
     * The unchecked getters skip bounds checks and call the wrapped buffer's unchecked forms, so
     * callers must already have validated the index.
     */
    @Override
    public final byte getByteUnchecked(int index) {
        return this.buffer.getByteUnchecked(index);
    }

    @Override
    public final int getIntUnchecked(int index) {
        return this.buffer.getIntUnchecked(index);
    }

    @Override
    public final int getIntLEUnchecked(int index) {
        return this.buffer.getIntLEUnchecked(index);
    }

    @Override
    public final int getUnsignedMedium(int index) {
        return this.buffer.getUnsignedMedium(index);
    }

    @Override
    public final long getLongUnchecked(int index) {
        return this.buffer.getLongUnchecked(index);
    }

    @Override
    public final long getLongLEUnchecked(int index) {
        return this.buffer.getLongLEUnchecked(index);
    }

    @Override
    public final short getShortUnchecked(int index) {
        return this.buffer.getShortUnchecked(index);
    }

    @Override
    public final short getShortLEUnchecked(int index) {
        return this.buffer.getShortLEUnchecked(index);
    }

    @Override
    public final int getUnsignedMediumUnchecked(int index) {
        return this.buffer.getUnsignedMediumUnchecked(index);
    }

    @Override
    public final void setByteUnchecked(int index, int value) {
        // The unchecked setters return nothing, unlike the checked setters that return this for
        // chaining.
        this.buffer.setByteUnchecked(index, value);
    }

    @Override
    public final void setIntUnchecked(int index, int value) {
        this.buffer.setIntUnchecked(index, value);
    }

    @Override
    public final NettyByteBuf duplicate() {
        // A pooled duplicate shares the wrapped buffer and copies the current reader and writer
        // indexes, which newSlice also installs as its marks.
        return newSlice(this.buffer, this, this.readerIndex, this.writerIndex);
    }

    @Override
    public final void setIntLEUnchecked(int index, int value) {
        this.buffer.setIntLEUnchecked(index, value);
    }

    @Override
    public final void setLongUnchecked(int index, long value) {
        this.buffer.setLongUnchecked(index, value);
    }

    @Override
    public final void setMediumUnchecked(int index, int value) {
        this.buffer.setMediumUnchecked(index, value);
    }

    /**
     * Reports the wrapped buffer's full capacity, not the size of a sub-range.
     */
    @Override
    public final int capacity() {
        return this.buffer.capacity();
    }

    @Override
    public final NettyByteBuf setByte(int index, int value) {
        this.buffer.setByte(index, value);
        return this;
    }

    @Override
    public final void setMediumLEUnchecked(int index, int value) {
        this.buffer.setMediumLEUnchecked(index, value);
    }

    @Override
    public final NettyByteBuf setBytes(int index, int offset, int length, byte[] bytes) {
        this.buffer.setBytes(index, offset, length, bytes);
        return this;
    }

    @Override
    public final void setShortUnchecked(int index, int value) {
        this.buffer.setShortUnchecked(index, value);
    }

    @Override
    public final NettyByteBuf setBytes(int index, NettyByteBuf source, int offset, int length) {
        this.buffer.setBytes(index, source, offset, length);
        return this;
    }

    @Override
    public final NettyByteBuf setBytes(ByteBuffer source, int index) {
        this.buffer.setBytes(source, index);
        return this;
    }

    /**
     * The handle ties this instance to the pool it was created for.
     */
    public PooledSlicedBuffer(io.netty.util.internal.ObjectPool.Handle scope) {
        super(scope);
    }
}
