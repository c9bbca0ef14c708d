package unnamed;

/**
 * The host of a live event's tabs: a tab shown to the user passes its name up so the host tracks
 * the page of that tab.
 */
public interface MatchEventListener {
    void trackTab(String tabName);
}
