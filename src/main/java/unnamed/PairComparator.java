/*
 * A two-argument function with three shared instances, one per mode, and arity 2 passed to the
 * Lambda base. Mode 0 always returns false. Mode 1 returns whether the first number's double value
 * is greater than the second's. Any other mode returns the first argument cast to String.
 */
package unnamed;

public final class PairComparator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public static final PairComparator ascendingComparator = new PairComparator(2, 0);
    public static final PairComparator numericComparator = new PairComparator(2, 1);
    public static final PairComparator stringComparator = new PairComparator(2, 2);
    public final int mode;

    public PairComparator(int i, int mode) {
        super(i);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0:
                Item o1 = (Item) first;
                Item o2 = (Item) second;
                Boolean ascending = Boolean.FALSE;
                return ascending;
            case 1:
                Number n1 = (Number) first;
                Number n2 = (Number) second;
                double v1 = n1.doubleValue();
                double v2 = n2.doubleValue();
                // Example: 3 and 2.5 give true, while NaN on either side gives false.
                return v1 > v2;
            default:
                String text = (String) first;
                String other = (String) second;
                return text;
        }
    }
}
