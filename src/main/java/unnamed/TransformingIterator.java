/*
 * Iterator adapter: hasNext and remove go straight to the backing iterator, while next passes each
 * backing element through the subclass's transform. A null backing iterator is rejected at
 * construction.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public abstract class TransformingIterator implements Iterator {
    public final Iterator backingIterator;

    public TransformingIterator(Iterator fromElement) {
        Objects.requireNonNull(fromElement);
        this.backingIterator = fromElement;
    }

    @Override
    public final boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        return transform(this.backingIterator.next());
    }

    @Override
    public final void remove() {
        this.backingIterator.remove();
    }

    public abstract Object transform(Object obj);
}
