package unnamed;

import com.android.volley.VolleyError;
import com.ue.projects.framework.ueeventosdeportivos.utils.UEDeportivosUtil;

/**
 * Reply to TennisResultsFragment.fetchResults (the XML scoreboard of a tennis round). The body is parsed
 * off the main thread by TennisResultsParseTask, which hands the scoreboard back to the fragment; a
 * failure shows the fragment's error layout (its emptyView) and stops the pull-to-refresh spinner, as
 * the named ResultadosTenisFragment does when its fetch returns nothing.
 */
public final class TennisResultsLoadCallback implements LoadListener {
    public final TennisResultsFragment fragment;

    public TennisResultsLoadCallback(TennisResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        if (!this.fragment.isAdded()) {
            return;
        }
        new TennisResultsParseTask(this.fragment).start(result);
    }

    @Override
    public void onFailure2(VolleyError error) {
        if (this.fragment.isAdded()) {
            showError(this.fragment);
        }
    }

    /** The fragment's emptyView holds the error layout (fragment_resultados_tenis_error). */
    static void showError(TennisResultsFragment fragment) {
        if (fragment.getSwipeRefresh() != null) {
            fragment.getSwipeRefresh().setRefreshing(false);
        }
        UEDeportivosUtil.changeVisibility(fragment.getContext(), fragment.getEmptyView(), fragment.getSwipeRefresh(), fragment.getProgressView());
    }
}
