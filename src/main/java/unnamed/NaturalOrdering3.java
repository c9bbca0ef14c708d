/*
 * A single shared comparator that orders values by their own compareTo, with reversed handing back
 * the shared descending ordering.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering3 extends SortableComparator implements Serializable {
    public static final NaturalOrdering3 NATURAL = new NaturalOrdering3();

    private NaturalOrdering3() {
    }

    @Override
    public final SortableComparator reversed() {
        return DescendingOrdering.INSTANCE;
    }

    @Override
    public final int compare(Object left, Object right) {
        // Arguments that are not Comparable throw ClassCastException here.
        Comparable leftComparable = (Comparable) left;
        Comparable rightComparable = (Comparable) right;
        // These calls throw NullPointerException for a null argument before compareTo runs.
        leftComparable.getClass();
        rightComparable.getClass();
        return leftComparable.compareTo(rightComparable);
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }
}
