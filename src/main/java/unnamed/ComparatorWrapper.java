/*
 * Comparator that passes each comparison to a wrapped comparator. reversed and thenComparing wrap
 * their results again, so derived orderings stay ComparatorWrapper instances.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

public final class ComparatorWrapper implements Comparator {
    public final Comparator comparator;

    static {
        Collections.reverseOrder();
    }

    public ComparatorWrapper(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        return this.comparator.compare(a, b);
    }

    @Override
    public final Comparator reversed() {
        // Collections.reverseOrder swaps the arguments, so the result's compare(a, b) equals the
        // inner compare(b, a).
        return new ComparatorWrapper(Collections.reverseOrder(this.comparator));
    }

    @Override
    public final Comparator thenComparing(Comparator cmp) {
        Comparator nowCmp = this.comparator;
        // Both comparators are checked here so that a null fails at once with NullPointerException
        // rather than at the first comparison.
        Objects.requireNonNull(nowCmp);
        Objects.requireNonNull(cmp);
        return new ComparatorWrapper(new ChainedComparator(nowCmp, cmp));
    }

}
