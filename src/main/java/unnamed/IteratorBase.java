package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Base of the read-only iterators: remove() always throws UnsupportedOperationException.
 * Subclasses either override hasNext/next themselves, or use the indexed form (size, position):
 * then next() returns getIterator(position) for each position from the start up to size.
 */
public abstract class IteratorBase implements Iterator {
    // Tag given by the subclass; it does not change the behaviour.
    public final int kind;
    public final int size;
    public int position;

    public IteratorBase(int kind) {
        this.kind = kind;
        this.size = 0;
    }

    /**
     * Indexed form: yields the elements at position .. size - 1.
     */
    public IteratorBase(int size, int position) {
        this.kind = 0;
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("index (" + position + ") must be between 0 and size (" + size + ")");
        }
        this.size = size;
        this.position = position;
    }

    /**
     * Element at index, for the indexed form.
     */
    public Object getIterator(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return getIterator(this.position++);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
