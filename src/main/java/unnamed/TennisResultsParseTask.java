package unnamed;

import android.text.TextUtils;

/**
 * Parses the XML scoreboard of a tennis round (MediaUtil.createForType(2).mergeEntry, the tennis
 * "marcador" parser of SportsXmlParser2) into the scoreboard the fragment already holds, if any.
 * On the main thread the result becomes the fragment's scoreboard and the list is shown; no result
 * shows the error layout. The refresh spinner stops either way. A fragment no longer attached gets
 * nothing.
 */
public final class TennisResultsParseTask extends AsyncTaskBase3 {
    public final TennisResultsFragment fragment;
    public final CalendarData scoreboard;

    public TennisResultsParseTask(TennisResultsFragment fragment) {
        super("GetResultsTask");
        this.fragment = fragment;
        this.scoreboard = fragment.getScoreboard();
    }

    @Override
    public final Object doInBackground(Object[] args) {
        String data = (String) args[0];
        // Null or empty input returns null, which onPostExecute treats as a load error.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return MediaUtil.createForType(2).mergeEntry(data, this.scoreboard);
    }

    @Override
    public final void onPostExecute(Object result) {
        TennisResultsFragment fragment = this.fragment;
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        if (result != null) {
            // Stored even when autoLoad is off, so a later onViewCreated shows it without a new request.
            fragment.setScoreboard((CalendarData) result);
            fragment.refreshIfVisible();
            if (fragment.getSwipeRefresh() != null) {
                fragment.getSwipeRefresh().setRefreshing(false);
            }
        } else {
            TennisResultsLoadCallback.showError(fragment);
        }
    }
}
