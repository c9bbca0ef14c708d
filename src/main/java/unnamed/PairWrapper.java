package unnamed;

/**
 * Two values kept together; AppHelpers.buildGroupFilter pairs the patterns (first) with the group
 * built for them (second).
 */
public final class PairWrapper {
    public final Object first;
    public final Object second;

    public PairWrapper(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
