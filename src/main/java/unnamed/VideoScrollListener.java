package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the section list: after each scroll the embedded video plays only while its
 * row is visible (as the named PortadillaListFragment's list scroll listener).
 */
public final class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final CmsListFragment fragment;

    public VideoScrollListener(CmsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (this.fragment.recyclerView.getLayoutManager() == null) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        this.fragment.updateVisibleVideo();
    }
}
