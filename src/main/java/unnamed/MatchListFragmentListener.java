package unnamed;

/**
 * A match picked in a results or agenda list: the list's fragment opens its detail.
 */
public interface MatchListFragmentListener {

    /**
     * url of the match detail, its date or title, its id in the sports API, and whether it is
     * being played now.
     */
    void onMatchSelected(String url, String date, String sportEventIdApi, boolean isLive);
}
