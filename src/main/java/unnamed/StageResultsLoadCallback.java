package unnamed;

import com.android.volley.VolleyError;

/**
 * Reply to the request ResultsSectionAdapter makes for one stage of a cycling race the first time its row
 * is bound (the stage's XML marcador). The parsed stage is merged into the placeholder at that index and
 * the row refreshed by IntRangeSet.accept, as the named ResultadosCiclismoFragment's per-stage task does.
 * A reply that does not parse, or a failed request, leaves the placeholder as it is and marks the stage
 * finished (rawItems holds those "finished" flags), so the row shows "no data" instead of loading.
 */
public final class StageResultsLoadCallback implements LoadListener {
    public final int index;
    public final CyclingResultsFragment fragment;

    public StageResultsLoadCallback(int index, CyclingResultsFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        StageResults stage = new SportsXmlParser().getFallbackProvider(result);
        if (stage == null) {
            markFinished();
            return;
        }
        new IntRangeSet(this.index, 0, this.fragment).accept(stage);
    }

    @Override
    public void onFailure2(VolleyError error) {
        markFinished();
    }

    private void markFinished() {
        CyclingResultsFragment fragment = this.fragment;
        if (this.index >= 0 && this.index < fragment.getRawItems().size()) {
            fragment.getRawItems().set(this.index, Boolean.TRUE);
        }
        if (fragment.isAdded() && fragment.getTracker() != null) {
            fragment.getTracker().notifyDataSetChanged();
        }
    }
}
