/*
 * Walks elements in one of two modes. In the first, it goes over the entries of a CompositeSource
 * and yields a buffer slice for each entry, made lazily and cached. In the second, it goes over
 * another iterator and stops after a limit. In the first mode, index points at the next entry and
 * expectedSize is the source size captured at construction, which next compares to detect changes.
 * In the second, index holds the limit and expectedSize counts the elements already returned.
 */
package unnamed;

import java.util.Iterator;

public final class CompositeIterator implements Iterator {
    public int index;
    public final Object source;
    public int expectedSize;
    // 0: iterates the entries of a CompositeSource; 1: wraps an iterator and stops after a limit.
    public final int mode;

    public CompositeIterator(CompositeSource source) {
        this.mode = 0;
        this.index = 0;
        this.source = source;
        this.expectedSize = source.size();
    }
    /**
     * Example: a limit of 2 over an iterator with five elements yields two, because hasNext fails
     * once the count reaches 2; remove in this mode goes straight to the wrapped iterator.
     */
    public CompositeIterator(int limit, Iterator source) {
        this.mode = 1;
        this.index = limit;
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        switch(mode){
            case 0:
                return this.expectedSize > this.index;
            default:
                return this.expectedSize < this.index && ((Iterator)this.source).hasNext();
        }
    }

    @Override
    public Object next() {
        Object result = null;
        switch(mode){
            case 0:
                CompositeSource compositeSource = (CompositeSource) this.source;
                // Any change in the source size since construction is reported as concurrent
                // modification before any entry is read.
                if(this.expectedSize == compositeSource.size()) {
                    if(this.hasNext()) {
                        try {
                            CompositeEntry entry = compositeSource.entries[this.index++];
                            NettyByteBuf buffer = entry.cachedBuffer;
                            // The slice is made only once per entry and stored in cachedBuffer, so
                            // later iterations return that same buffer object.
                            if(buffer == null) {
                                buffer = entry.bufferSource.slice(entry.adjustment + entry.offset, entry.length());
                                entry.cachedBuffer = buffer;
                            }

                            result = buffer;
                        }
                        catch(IndexOutOfBoundsException e) {
                            // An index past the end of the entries array is also reported as
                            // concurrent modification rather than as an index error.
                            SwitchAdapter.throwConcurrentModification();
                        }
                    }
                    else {
                        PrebidSdkHelper.throwNoSuchElement();
                    }
                }
                else {
                    SwitchAdapter.throwConcurrentModification();
                }
                return result;
            default:
                if(this.hasNext()) {
                    ++this.expectedSize;
                    result = ((Iterator)this.source).next();
                }
                else {
                    PrebidSdkHelper.throwNoSuchElement();
                }
                return result;
        }
    }

    @Override
    public void remove() {
        switch(mode){
            case 0:
                throw new UnsupportedOperationException("Read-Only");
            default:
                ((Iterator)this.source).remove();
        }

    }
}
