/*
 * A singleton ordering that sorts Comparables in descending order by calling the second argument's
 * compareTo on the first; reversing it returns the natural ordering.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseComparableOrdering extends BaseOrdering implements Serializable {
    public static final ReverseComparableOrdering INSTANCE = new ReverseComparableOrdering();

    public ReverseComparableOrdering() {
        super(0);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // A null first argument throws a NullPointerException, and identical references return 0
        // without calling compareTo.
        comparable.getClass();
        return comparable == comparable2 ? 0 : comparable2.compareTo(comparable);
    }

    @Override
    public final BaseOrdering reverse2() {
        return NaturalOrdering2.INSTANCE;
    }

    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
