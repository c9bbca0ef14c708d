/*
 * A reference-counted, big-endian direct buffer living in a region of an arena chunk, identified
 * by a handle, an offset and a reserved maxLength, of which the first length bytes form its
 * capacity. initBuffer binds it to a region and pins maxLength bytes on the chunk. Capacity
 * changes either adjust length in place or move the data to a new region. deallocate unpins and
 * frees the region and hands the object to its recycler, and reuse resets the indices and the
 * reference count of a recycled object.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class PooledDirectBuffer
extends RefCountedBuffer
{
    public FrameWriter chunk;
    /**
     * A negative handle marks the buffer as already deallocated.
     */
    public long handle;
    public Object memory;
    public int offset;
    public int length;
    public int maxLength;
    public FrameCallback tmpNioBufferCache;
    public ByteBuffer tmpBuffer;
    public PooledBufferAllocator allocator;
    public final io.netty.util.internal.ObjectPool.Handle recycler;

    public PooledDirectBuffer(io.netty.util.internal.ObjectPool.Handle recycler) {
        super(0);
        this.recycler = recycler;
    }

    public abstract ByteBuffer newNioBuffer(Object var1);

    @Override
    public final int capacity() {
        return this.length;
    }

    @Override
    public final NettyByteBuf capacity(int newCapacity) {
        if (newCapacity == this.length) {
            ensureAccessible();
            return this;
        }
        checkNewCapacity(newCapacity);
        FrameWriter chunk = this.chunk;
        if (!chunk.unpooled) {
            if (newCapacity > this.length) {
                if (newCapacity <= this.maxLength) {
                    this.length = newCapacity;
                    return this;
                }
            } else if (newCapacity > this.maxLength >>> 1) {
                if (this.maxLength > 512) {
                    this.length = newCapacity;
                    trimIndicesToCapacity(newCapacity);
                    return this;
                }
                if (newCapacity > this.maxLength - 16) {
                    this.length = newCapacity;
                    trimIndicesToCapacity(newCapacity);
                    return this;
                }
            }
        }
        // Unpins the old reservation, balancing the pin that initBuffer added for it.
        chunk.pinnedBytes.add(-this.maxLength);
        chunk = this.chunk;
        BufferArena pool = chunk.arena;
        pool.getClass();
        int oldLength = this.length;
        if (oldLength == newCapacity) {
            return this;
        }
        // Save old state, the allocation below re-initialises this buffer
        FrameWriter oldChunk = this.chunk;
        ByteBuffer oldTmpBuffer = this.tmpBuffer;
        long oldHandle = this.handle;
        Object oldMemory = this.memory;
        int oldOffset = this.offset;
        int oldMaxLength = this.maxLength;
        pool.allocate((FrameCallback) pool.parent.threadCache.get(), this, newCapacity);
        // Copy contents from old buffer into new handle
        if (newCapacity > oldLength) {
            newCapacity = oldLength;
        } else {
            trimIndicesToCapacity(newCapacity);
        }
        pool.memoryCopy(oldMemory, oldOffset, this, newCapacity);
        // The old region is freed only after the copy, using the saved handle, buffer and size.
        pool.free(oldChunk, oldTmpBuffer, oldHandle, oldMaxLength, this.tmpNioBufferCache);
        return this;
    }

    @Override
    public final BufferAllocator alloc() {
        return this.allocator;
    }

    @Override
    public final ByteOrder order() {
        return ByteOrder.BIG_ENDIAN;
    }

    @Override
    public final boolean isDirect() {
        return true;
    }

    @Override
    public final int maxWritableBytes() {
        // Writable room is bounded by both the reserved region and the declared maximum capacity;
        // with maxLength 1024, maxCapacity 4096 and writerIndex 100 this gives 924.
        return Math.min(this.maxLength, this.maxCapacity) - writerIndex;
    }

    @Override
    public final ByteBuffer internalNioBuffer(int index, int length) {
        checkIndex(index, length);
        // Uses the shared temporary NIO buffer, so the returned view's position and limit are
        // reset by the next internal call.
        return nioBufferInternal(index, length, false);
    }

    @Override
    public final int nioBufferCount() {
        return 1;
    }

    @Override
    public final ByteBuffer nioBuffer(int index, int length) {
        // Uses a fresh duplicate of the memory, and slice() makes the requested range start at
        // position 0, independent of later calls.
        return nioBufferSlice(index, length).slice();
    }

    @Override
    public final ByteBuffer[] nioBuffers(int index, int length) {
        return new ByteBuffer[]{this.nioBuffer(index, length)};
    }

    @Override
    public final NettyByteBuf readableSlice() {
        int readerIndex = this.readerIndex;
        return slice(readerIndex, writerIndex - readerIndex);
    }

    public final ByteBuffer nioBufferInternal(int index, int length, boolean duplicate) {
        // Buffer indices are relative to this region, so adding offset turns them into positions
        // in the chunk memory.
        index += this.offset;
        ByteBuffer nio = duplicate ? newNioBuffer(this.memory) : tmpNioBuffer();
        // Set the limit before the position so the position stays within it
        ((Buffer) nio).limit(index + length).position(index);
        return nio;
    }

    public ByteBuffer nioBufferSlice(final int index, final int length) {
        checkIndex(index, length);
        return nioBufferInternal(index, length, true);
    }

    @Override
    public final NettyByteBuf slice(int index, int length) {
        ObjectRecycler sliceRecycler = PooledSliceView.RECYCLER;
        BufferBounds.checkSliceOutOfBounds(index, length, this);
        return PooledSliceView.newInstance(this, this, index, length);
    }

    @Override
    public final NettyByteBuf duplicate() {
        return PooledSlicedBuffer.newSlice(this, this, readerIndex, writerIndex);
    }

    @Override
    public final NettyByteBuf unwrap() {
        return null;
    }

    public void initUnpooled(FrameWriter chunk, ByteBuffer nioBuffer, long handle, int offset, int length, int maxLength, FrameCallback nioBufferCache) {
        initBuffer(chunk, nioBuffer, handle, offset, length, maxLength, nioBufferCache);
    }

    public final void initBuffer(FrameWriter chunk, ByteBuffer nioBuffer, long handle, int offset, int length, int maxLength, FrameCallback nioBufferCache) {
        chunk.pinnedBytes.add(maxLength);
        this.chunk = chunk;
        this.memory = chunk.memory;
        this.tmpBuffer = nioBuffer;
        this.allocator = chunk.arena.parent;
        this.tmpNioBufferCache = nioBufferCache;
        this.handle = handle;
        this.offset = offset;
        this.length = length;
        this.maxLength = maxLength;
    }

    public void initUnpooledSize(FrameWriter chunk, int initialCapacity) {
        // An unpooled region has no handle and no temporary NIO buffer, starts at offset 0 and
        // reserves exactly its initial capacity.
        initBuffer(chunk, null, 0L, 0, initialCapacity, initialCapacity, null);
    }

    @Override
    public final void deallocate() {
        long handle = this.handle;
        // A repeated call returns here, so the region is freed and the object recycled at most
        // once per allocation.
        if (handle < 0L) {
            return;
        }
        this.handle = -1L;
        this.memory = null;
        this.chunk.pinnedBytes.add(-this.maxLength);
        // Return the memory to the arena
        FrameWriter chunk = this.chunk;
        chunk.arena.free(chunk, this.tmpBuffer, handle, this.maxLength, this.tmpNioBufferCache);
        this.tmpBuffer = null;
        this.chunk = null;
        this.recycler.recycle(this);
    }

    public final ByteBuffer tmpNioBuffer() {
        ByteBuffer buffer = this.tmpBuffer;
        if (buffer == null) {
            // Created lazily on first use and then kept; clear resets the position and limit left
            // by an earlier view.
            this.tmpBuffer = buffer = newNioBuffer(this.memory);
        } else {
            ((Buffer) buffer).clear();
        }
        return buffer;
    }

    public final void reuse(final int maxCapacity) {
        // Prepares a recycled object for a new use: the reference count is reset, and every index
        // and mark goes back to 0.
        this.maxCapacity = maxCapacity;
        resetRefCount();
        readerIndex = 0;
        writerIndex = 0;
        markedWriterIndex = 0;
        markedReaderIndex = 0;
    }
}
