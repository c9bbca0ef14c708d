/*
 * Direct ByteBuffer that frees and resizes its native memory itself and keeps the shared
 * direct-memory counter in step with every size change. capacity resizes through reallocate, which
 * adds the size change to the counter before reallocating. If the reallocation fails, the counter
 * change is undone. freeBuffer subtracts the whole capacity when the buffer is released.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

public class UnsafeByteBuffer extends ByteBufferBase {

    @Override
    public final NettyByteBuf capacity(int newCapacity) {
        validateCapacity(newCapacity);
        int i = this.currentCapacity;
        // Asking for the current capacity returns at once, with no access check and no
        // reallocation.
        if (newCapacity == i) {
            return this;
        }
        // The buffer must still be accessible before its memory is reallocated.
        ensureAccessible();
        ByteBuffer byteBuffer = this.buffer;
        setBuffer(reallocate(byteBuffer, newCapacity), false);
        return this;
    }

    @Override
    public ByteBuffer allocateBuffer(int i) {
        return ByteArrays.allocateDirect(i);
    }

    /** Frees the buffer's native memory and lowers the direct memory counter. */
    @Override
    public void freeBuffer(ByteBuffer buffer) {
        // Capacity is read before freeing, because the buffer's memory cannot be used after
        // freeMemory.
        int capacity = buffer.capacity();
        long address = UnsafeMemory.directBufferAddress(buffer);
        UnsafeMemory.unsafe.freeMemory(address);
        AtomicLong counter = ByteArrays.directMemoryCounter;
        // A null counter means direct memory is not being counted, so only the memory is freed.
        if (counter != null) {
            counter.addAndGet(-capacity);
        }
    }

    public ByteBuffer reallocate(ByteBuffer oldBuffer, int newCapacity) {
        // The change can be negative; shrinking from 1024 to 512 gives -512, which lowers the
        // counter.
        int delta = newCapacity - oldBuffer.capacity();
        ByteArrays.incrementMemoryCounter(delta);
        try {
            return UnsafeMemory.reallocateDirect(oldBuffer, newCapacity);
        } catch (Throwable e) {
            // Undo the counter change before rethrowing
            AtomicLong counter = ByteArrays.directMemoryCounter;
            if (counter != null) {
                counter.addAndGet(-delta);
            }
            ByteArrays.throwException(e);
            return null;
        }
    }

    public UnsafeByteBuffer(FlagHolder flagHolder, int initialCapacity, int maxCapacity) {
        super(flagHolder, initialCapacity, maxCapacity);
    }
}
