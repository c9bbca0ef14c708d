/*
 * Bidirectional iterator over one element, built from a start index and a count of 1: next and
 * previous step the inherited index by one and return the same element, and past either end
 * throwNoSuchElement is called.
 */
package unnamed;

public final class SingleElementIterator extends IndexedIterator {
    public final Object element;

    public SingleElementIterator(int index, Object element) {
        super(index, 1);
        this.element = element;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.index = this.index + 1;
            return this.element;
        }
        Assertions.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            this.index = this.index - 1;
            return this.element;
        }
        Assertions.throwNoSuchElement();
        return null;
    }
}
