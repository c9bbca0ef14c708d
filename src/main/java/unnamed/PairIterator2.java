/*
 * Returns items two at a time; index 4 gives items[4] and items[5], then moves to 6.
 */
package unnamed;

public final class PairIterator2 extends BasePairIterator {
    @Override
    public final Object next() {
        int i = this.index;
        this.index = i + 2;
        Object[] items = this.items;
        return new EntryPair(items[i], items[i + 1]);
    }
}
