package unnamed;

public interface ResultCallback13 {
    /**
     * Single-method callback that is handed a MatchResult.
     */
    void onResult(MatchResult result);
}
