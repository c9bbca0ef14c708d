package unnamed;

/**
 * Hands a parsed event to its target; the kind says which target it is. Kind 9:
 * RankingSegmentedFragment, whose onResult shows the race or asks for its missing classification.
 */
public final class MultiTypeCallback implements ResultCallback13 {
    public final int kind;
    public final Object target;

    public MultiTypeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(SportEvent2 result) {
        // Kind 9 is the only one built (MultiTypeHandler4's race load).
        ((RankingSegmentedFragment) this.target).onResult(result);
    }
}
