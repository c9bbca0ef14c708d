package unnamed;

/**
 * A count n of a query aggregation (for example MulBound, "Mul(n=..)"). Instances are values:
 * withCount returns a new one with another count instead of changing this one.
 */
public interface Repetition {
    Repetition withCount(int count);

    int getCount();
}
