package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a SmallSortedMap's entries: first the sorted array entries, then the overflow map's.
 * remove() removes the entry last returned; an array removal pulls the first overflow entry into
 * the array, so the position steps back by one.
 */
public final class MapEntryIterator4 implements Iterator {
    public final SmallSortedMap map;
    public int pos = -1;
    public boolean nextCalledBeforeRemove;
    public Iterator lazyOverflowIterator;

    public MapEntryIterator4(SmallSortedMap map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return this.pos + 1 < this.map.entryList.size()
                || (!this.map.overflowMap.isEmpty() && this.getOverflowIterator().hasNext());
    }

    @Override
    public Object next() {
        this.nextCalledBeforeRemove = true;
        this.pos++;
        if (this.pos < this.map.entryList.size()) {
            return this.map.entryList.get(this.pos);
        }
        Iterator overflow = this.getOverflowIterator();
        if (!overflow.hasNext()) {
            throw new NoSuchElementException();
        }
        return overflow.next();
    }

    @Override
    public void remove() {
        if (!this.nextCalledBeforeRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.nextCalledBeforeRemove = false;
        this.map.ensureMutable();
        if (this.pos < this.map.entryList.size()) {
            this.map.removeArrayEntryAt(this.pos--);
        } else {
            this.getOverflowIterator().remove();
        }
    }

    /**
     * The overflow map's entry iterator, taken on first need so that entries the array hands over
     * to the overflow map while iterating are still seen.
     */
    private Iterator getOverflowIterator() {
        if (this.lazyOverflowIterator == null) {
            this.lazyOverflowIterator = this.map.overflowMap.entrySet().iterator();
        }
        return this.lazyOverflowIterator;
    }
}
