package unnamed;

import java.util.Comparator;

/**
 * Comparator that hands each comparison to the comparator it wraps (the agenda's key comparator
 * under NumericSuffixComparator).
 */
public final class ItemMapper implements Comparator {
    public final Comparator comparator;

    public ItemMapper(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object o, Object o1) {
        return this.comparator.compare(o, o1);
    }
}
