/*
 * Allocates and frees direct ByteBuffers while keeping the owner's direct used-bytes counter in
 * step. Each allocation adds the buffer's capacity and each free subtracts it, so the counter
 * follows the live direct memory handed out here.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class DirectBufferAllocator extends ByteBufferBase
{
    public DirectBufferAllocator(final TypeDispatcher typeDispatcher, final int n, final int n2) {
        super(typeDispatcher, n, n2);
    }

    @Override
    public final ByteBuffer allocateBuffer(final int n) {
        final ByteBuffer allocateDirect = ByteBuffer.allocateDirect(n);
        // The owner must be an AllocatorMetrics whose usedBytes is a SizeCounter; any other owner
        // fails the cast.
        final AllocatorMetrics metrics = (AllocatorMetrics)this.owner;
        // Capacity is counted rather than the requested size, so freeBuffer subtracts exactly what
        // was added here.
        final int capacity = allocateDirect.capacity();
        ((SizeCounter)metrics.directStats.usedBytes).add(capacity);
        return allocateDirect;
    }

    @Override
    public final void freeBuffer(final ByteBuffer byteBuffer) {
        // The same capacity figure as at allocation is read before the buffer is cleaned and then
        // subtracted.
        final int capacity = byteBuffer.capacity();
        ByteArrays.CLEANER.clean(byteBuffer);
        ((SizeCounter)((AllocatorMetrics)this.owner).directStats.usedBytes).add(-capacity);
    }
}
