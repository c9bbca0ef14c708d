package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the section list: after each scroll the ad slots recheck how much of them is
 * on screen (twin: the framework UEBaseFragment.initRecyclerViewScrollListener, which passes the
 * list and the ads refresh time to the adapter; the refresh time is the ad manager's, as in
 * CmsListFragment's banner callback). Nothing is checked while the fragment has no adapter.
 */
public final class HuecoScrollListener extends RecyclerView.OnScrollListener {
    public final CmsListFragment2 fragment;
    public final RecyclerView list;

    public HuecoScrollListener(CmsListFragment2 fragment, RecyclerView list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        HuecoAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.checkVisibility(this.list, AdManager2.getRefreshTime());
        }
    }
}
