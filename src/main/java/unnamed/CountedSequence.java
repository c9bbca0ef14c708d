package unnamed;

import java.util.Iterator;

/**
 * Wraps the underlying [sequence] with a non-negative [count]. Further drops are folded into
 * the count as long as the sum does not overflow; otherwise this instance is wrapped again.
 *
 * @throws IllegalArgumentException If [count] is negative.
 */
public final class CountedSequence implements IteratorProvider, DroppableSequence {

    public final IteratorProvider sequence;
    public final int count;

    public CountedSequence(IteratorProvider sequence, int count) {
        this.sequence = sequence;
        this.count = count;

        if (count < 0) {
            throw new IllegalArgumentException(
                    "count must be non-negative, but was " + count + ".".toString());
        }
    }

    /**
     * Adds n to count while the sum fits in an int. For example, count 3 and drop(2) give count 5
     * over the same sequence, while count Integer.MAX_VALUE and drop(1) wrap this instance with
     * count 1.
     */
    @Override
    public final IteratorProvider drop(int n) {
        int newNum = this.count + n;
        if (newNum < 0) {
            return new CountedSequence(this, n);
        }
        return new CountedSequence(this.sequence, newNum);
    }

    @Override
    public final Iterator iterator() {
        return new CountedSequenceIterator(this);
    }
}
