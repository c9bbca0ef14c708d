package unnamed;

/**
 * Yields the stored value exactly once. After that, hasNext is false and next calls
 * PrebidSdkHelper.throwNoSuchElement.
 */
public final class SingleValueIterator extends IteratorBase {

    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object value) {
        super(1);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        } else {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
    }
}
