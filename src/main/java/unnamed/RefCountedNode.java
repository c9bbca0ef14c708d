/*
 * A linked queue node whose removal depends on one packed atomic int that counts both outside
 * pointers and cleaned slots. The node counts as removed once that int equals the subclass's
 * expectedCount and a next node exists. The same field is read through Unsafe at a raw offset and
 * changed through an AtomicIntegerFieldUpdater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class RefCountedNode extends QueueNode implements NodeCallback
{
    /**
     * Used for atomic adds and increments on the packed field.
     */
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(RefCountedNode.class, "cleanedAndPointers$volatile");

    /**
     * Raw offset used for the volatile reads and compare-and-swap in tryAddPointer.
     */
    public static final long cleanedAndPointersOffset;
    public final long sequence;
    // Pointer count lives above bit 16, cleaned slot count below it.
    private volatile int cleanedAndPointers$volatile;

    public RefCountedNode(long sequence, RefCountedNode prev, int pointers)
    {
        super(prev);

        this.sequence = sequence;
        // For example, 2 pointers start the field at 0x20000, with zero slots cleaned.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean isRemoved()
    {
        // Requires a next node as well, so the tail node is never reported as removed.
        return UnsafeHolder.unsafe.getIntVolatile(this, cleanedAndPointersOffset) == expectedCount() && getNext() != null;
    }

    public abstract int expectedCount();

    public final boolean decrementPointers()
    {
        // Drops one pointer; for example, 0x10003 becomes 3. Returns true only if the new value
        // equals expectedCount and a next node exists.
        return cleanedAndPointersUpdater.addAndGet(this, -0x10000) == expectedCount() && getNext() != null;
    }

    public final void markCleaned()
    {
        // Only the increment that lands exactly on expectedCount unlinks, and that unlink happens
        // without the next-node check.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == expectedCount())
        {
            unlink();
        }
    }

    public final boolean tryAddPointer()
    {
        while (true)
        {
            int v = UnsafeHolder.unsafe.getIntVolatile(this, cleanedAndPointersOffset);
            // Refuses to add a pointer to a node that is already removed.
            if (v == expectedCount() && getNext() != null) return false;
            // Adds one pointer only if no other thread changed the value since the read; otherwise
            // the loop reads again and retries.
            if (UnsafeHolder.unsafe.compareAndSwapInt(this, cleanedAndPointersOffset, v, v + 0x10000))
            {
                return true;
            }
        }
    }

    public abstract void process(int size, ElementContext ctx);

    static
    {
        try
        {
            // The offset is looked up once. A failure here is rethrown unchecked and fails class
            // initialization.
            cleanedAndPointersOffset = UnsafeHolder.unsafe.objectFieldOffset(RefCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
