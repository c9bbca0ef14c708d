package unnamed;

import java.util.Iterator;

/**
 * Iterator of a CountedSequence: it skips the sequence's first count elements (fewer if the
 * underlying sequence is shorter) the first time it is asked for an element, then passes the rest
 * through unchanged.
 */
public final class CountedSequenceIterator implements Iterator {
    public final Iterator iterator;
    /** Elements still to skip. */
    public int left;

    public CountedSequenceIterator(CountedSequence sequence) {
        this.iterator = sequence.sequence.iterator();
        this.left = sequence.count;
    }

    private void skip() {
        while (this.left > 0 && this.iterator.hasNext()) {
            this.iterator.next();
            this.left--;
        }
    }

    @Override
    public boolean hasNext() {
        skip();
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        skip();
        return this.iterator.next();
    }
}
