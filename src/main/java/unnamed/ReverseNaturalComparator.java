/*
 * Comparator for descending natural order. reversed() returns the NaturalComparator singleton
 * instead of wrapping this one.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseNaturalComparator implements Comparator {
    public static final ReverseNaturalComparator INSTANCE = new ReverseNaturalComparator();

    @Override
    public final int compare(Object first, Object second) {
        Comparable comparable = (Comparable)first;
        // compare(1, 2) runs 2.compareTo(1), which is positive, so 2 sorts before 1.
        return ((Comparable)second).compareTo((Object)comparable);
    }

    @Override
    public final Comparator reversed() {
        return (Comparator)NaturalComparator.INSTANCE;
    }
}
