package unnamed;

import com.android.volley.VolleyError;

/**
 * Reply to the request MotorRankingAdapter makes for one race the first time its row is bound (the
 * race's XML marcador, the jornada URL filled with the race id). As the named ResultadosMotorFragment's
 * per-race task does, the parsed race is copied into the event already in the list, then the race is
 * marked finished (filteredItems holds those "finished" flags, so a race without data shows "no data"
 * instead of loading) and the list is refreshed. A failed request only marks the race finished.
 */
public final class RaceResultsLoadCallback implements LoadListener {
    public final SportEvent2 event;
    public final SearchResultsFragment fragment;
    public final int index;
    // The flag list of the request's time, so a rebuilt list is not marked
    private final java.util.List finished;

    public RaceResultsLoadCallback(SportEvent2 event, SearchResultsFragment fragment, int index) {
        this.event = event;
        this.fragment = fragment;
        this.index = index;
        this.finished = fragment.getFilteredItems();
    }

    @Override
    public void onSuccess(String result) {
        // No tag rules are given, as the named race screens parse the race without them.
        Object race = new SportsXmlParser().resolveWithParams(result, null);
        if (race instanceof RaceResults && this.event instanceof RaceResults) {
            ((RaceResults) this.event).mergeRaceFrom((RaceResults) race);
        }
        markFinished();
    }

    @Override
    public void onFailure2(VolleyError error) {
        markFinished();
    }

    private void markFinished() {
        SearchResultsFragment fragment = this.fragment;
        if (this.index >= 0 && this.index < this.finished.size()) {
            this.finished.set(this.index, Boolean.TRUE);
        }
        if (fragment.isAdded() && fragment.getTracker() != null) {
            fragment.getTracker().notifyDataSetChanged();
        }
    }
}
