/*
 * Iterator over a cumulative-sums source that yields each element and the running total through
 * it, bounded above by the source's last index.
 */
package unnamed;

public final class CumulativeLongArrayIterator extends LongRangeIterator {
    public final CumulativeSums source;


    public CumulativeLongArrayIterator(CumulativeSums source, int position) {
        super(position, source.size - 1);
        this.source = source;
    }


    @Override
    public final long currentElement() {
        // An invalid cursor fails here, before the values array or prefixSum is read.
        this.validateCurrent();
        return this.source.values[(int) this.current];
    }

    @Override
    public final long currentSum() {
        long element = this.currentElement();
        // Adds the current element on top of prefixSum at the same index to give the running total
        // through this element.
        return this.source.prefixSum((int) this.current) + element;
    }
}
