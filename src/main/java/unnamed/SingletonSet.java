/*
 * An immutable collection of exactly one non-null element. Size, membership, hashing, iteration
 * and copying all work from that single value.
 */
package unnamed;

public final class SingletonSet extends ConfigExtras {
    public final transient Object value;

    public SingletonSet(Object obj) {
        // Null is rejected up front, so contains and hashCode can call methods on the value
        // directly.
        obj.getClass();
        this.value = obj;
    }

    @Override
    public final FixedList asList() {
        return FixedList.single(this.value);
    }

    @Override
    public final int copyInto(int index, Object[] array) {
        // Writes the value at index and returns the next free slot; for example, index 3 returns
        // 4.
        array[index] = this.value;
        return index + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.value.equals(obj);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final IteratorBase iterator() {
        return new SingleElementIterator3(this.value);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.value.toString() + "]";
    }
}
