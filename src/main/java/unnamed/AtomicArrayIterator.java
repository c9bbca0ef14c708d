/*
 * Walks the slots of a shared array from index 0 through mask and yields only the non-null
 * elements. It keeps one element fetched ahead: the constructor fills nextItem, next() hands it
 * out and fetches the following one, and hasNext() only tests nextItem for null. Removal is not
 * supported.
 */
package unnamed;

import java.util.Iterator;

public final class AtomicArrayIterator implements Iterator {
    /**
     * Highest index visited, inclusive: a mask of 7 visits 8 slots.
     */
    public final long mask;
    public long index = 0;
    public final Object[] buffer;
    public Object nextItem;

    public AtomicArrayIterator(long mask, Object[] buffer) {
        this.mask = mask;
        this.buffer = buffer;
        this.nextItem = advanceToNext();
    }

    /**
     * Skips empty slots and stops once index passes mask. Each slot is read with a volatile
     * load at ArrayOffsets.a(index, mask).
     */
    public final Object advanceToNext() {
        Object element;
        do {
            long current = this.index;
            if (current > this.mask) {
                return null;
            }
            // The index moves on before the read, so an empty slot is never read twice and the
            // loop always makes progress.
            this.index = 1 + current;
            long offset = ArrayOffsets.a(current, this.mask);
            Object[] array = this.buffer;
            element = UnsafeHolder.UNSAFE.getObjectVolatile(array, offset);
        } while (element == null);
        return element;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextItem != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object item = this.nextItem;
        if (item != null) {
            this.nextItem = advanceToNext();
            return item;
        }
        // Once the elements are used up, next() calls PrebidSdkHelper.g() and, if that returns,
        // gives null.
        PrebidSdkHelper.g();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
