package unnamed;

public interface ResultCallback13 {
    /**
     * Single-method callback that is handed a SportEvent2.
     */
    void onResult(SportEvent2 result);
}
