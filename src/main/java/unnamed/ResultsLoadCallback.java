package unnamed;

import com.android.volley.VolleyError;
import com.ue.projects.framework.ueeventosdeportivos.utils.UEDeportivosUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Reply to CyclingResultsFragment.loadResults (the competition summary of a cycling race). The summary
 * is parsed like the other sports feeds (MediaUtil.createForType(1).lookupHolder) into the race's round
 * info, kept as the fragment's loader (its jornada URL is where ResultsSectionAdapter fetches each
 * stage); results then holds one placeholder stage per event, named by its zero-based index, whose
 * details the adapter requests when they are bound (as the named ResultadosCiclismoFragment does).
 * kind is the caller's tag (5) and is not read.
 */
public final class ResultsLoadCallback implements LoadListener {
    public final int kind;
    public final CyclingResultsFragment fragment;

    public ResultsLoadCallback(int kind, CyclingResultsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        CyclingResultsFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        MatchRoundInfo info = result == null ? null : MediaUtil.createForType(1).lookupHolder(result);
        fragment.setLoader(info);
        if (info == null) {
            showError(fragment);
            return;
        }
        ArrayList<StageResults> stages = new ArrayList<>();
        for (int index = 0; index < info.getNumTotalEventos(); index++) {
            stages.add(new StageResults(String.valueOf(index)));
        }
        fragment.setResults(stages);
        // Per stage: filteredItems = "detail requested", rawItems = "detail finished"; all start false,
        // so every row requests its detail on its first bind.
        fragment.setFilteredItems(new ArrayList<Object>(Collections.nCopies(stages.size(), Boolean.FALSE)));
        fragment.setRawItems(new ArrayList<Object>(Collections.nCopies(stages.size(), Boolean.FALSE)));
        if (fragment.getSwipeRefresh() != null) {
            fragment.getSwipeRefresh().setRefreshing(false);
        }
        fragment.refreshIfVisible();
    }

    @Override
    public void onFailure2(VolleyError error) {
        CyclingResultsFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            showError(fragment);
        }
    }

    /** The fragment's progressView field holds the error layout (fragment_resultados_ciclismo_error). */
    private static void showError(CyclingResultsFragment fragment) {
        if (fragment.getSwipeRefresh() != null) {
            fragment.getSwipeRefresh().setRefreshing(false);
        }
        UEDeportivosUtil.changeVisibility(fragment.getContext(), fragment.getProgressView(), fragment.getSwipeRefresh(), fragment.getEmptyView());
    }
}
