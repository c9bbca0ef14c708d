/*
 * Iterator over exactly one element, which may be null. The first next returns it and sets
 * consumed, after which hasNext is false and next calls throwNoSuchElement.
 */
package unnamed;

public final class SingleElementIterator2 extends ImmutableListIterator {
    public final Object element;
    public boolean consumed;

    public SingleElementIterator2(Object element) {
        this.element = element;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.element;
        } else {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
    }
}
