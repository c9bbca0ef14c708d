package unnamed;

/**
 * A limit on a count n (for example MaxValue: at most n). Instances are values: copyWith returns
 * a new one with another n instead of changing this one.
 */
public interface CountSpec {
    CountSpec copyWith(int n);

    int getValue();
}
