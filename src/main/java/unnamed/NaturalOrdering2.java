/*
 * Singleton ordering that compares two Comparable values by compareTo. Its reverse is the shared
 * NaturalOrdering instance.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering2 extends BaseOrdering implements Serializable {

    public static final NaturalOrdering2 INSTANCE = new NaturalOrdering2();

    public NaturalOrdering2() {
        super(0);
    }

    @Override
    public final BaseOrdering reverse() {
        return NaturalOrdering.INSTANCE;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // An operand that is not Comparable fails here with a ClassCastException.
        Comparable left = (Comparable) obj;
        Comparable right = (Comparable) obj2;
        // Null checks on both operands
        left.getClass();
        // A null operand throws NullPointerException before compareTo runs.
        right.getClass();
        return left.compareTo(right);
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }
}
