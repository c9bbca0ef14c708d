package unnamed;

/**
 * Clicks in the sports agenda and results lists. Fragments pass them up to their parent (fragment
 * or activity) that implements this too; MainContainerActivity opens and tracks them.
 */
public interface MatchListener {

    /**
     * A match was picked: its sport code and name, competition, home and away names, the url to
     * open, the report and preview urls and the event id. Any of them may be null.
     */
    void onAgendaEventClick(Integer sportCode, String sportName, String competition, String homeName, String awayName, String url, String newsUrl, String liveUrl, String eventId);

    /**
     * A category link was picked: its name, its parent section id and its section id.
     */
    void onAgendaLinkClick(String name, String parentId, String id);
}
