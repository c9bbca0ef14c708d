/*
 * Gives grid span sizes for two fragment lists, chosen by kind. Kind 0 reads view types from a
 * GamesListFragment's adapter; any other kind reads span types from a MasterRatingsFragment's
 * adapter. The returned span is either two or one.
 */
package unnamed;

public final class GridSpanSizeLookup extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final int kind;
    public final AutoReloadAdsFragment owner;

    /**
     * owner is cast to the fragment type that kind selects, so the pair must match or getSpanSize
     * throws ClassCastException.
     */
    public GridSpanSizeLookup(AutoReloadAdsFragment autoReloadAdsFragment, int i) {
        this.kind = i;
        this.owner = autoReloadAdsFragment;
    }

    @Override
    public final int getSpanSize(int position) {
        int kind = this.kind;
        boolean isGridSpan;

        switch (kind) {

            case 0:
                GamesListFragment gamesListFragment = (GamesListFragment) this.owner;
                GameListAdapter adapter = gamesListFragment.getAdapter();
                // A missing adapter yields null, which makes the item one span wide.
                Integer typeOfView = adapter != null ? adapter.getItemViewType(position) : null;
                boolean isSectionTip = typeOfView != null && typeOfView == 0;

                // View type 0 spans two columns; for example, type 1 gives 1.
                return isSectionTip ? 2 : 1;

            default:
                MasterRatingsFragment masterRatingsFragment = (MasterRatingsFragment) this.owner;
                SpanTypeProvider provider = masterRatingsFragment.adapter;
                // Span types 3 and 4 take two columns; any other type, or a null adapter, takes
                // one.
                boolean isCircleAnchor = provider != null && provider.getSpanType(position) == 3;

                if (!isCircleAnchor) {
                    provider = masterRatingsFragment.adapter;
                    isGridSpan = provider != null && provider.getSpanType(position) == 4;
                } else {
                    isGridSpan = true;
                }

                return isGridSpan ? 2 : 1;
        }
    }

}
