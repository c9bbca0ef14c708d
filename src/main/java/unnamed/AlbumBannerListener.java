package unnamed;

/**
 * Listener of an album detail banner slot. A loaded banner changes row visibility and refresh
 * timing, so the slots recheck their visibility and the whole list is rebound. A failed load
 * leaves the row as it is.
 */
public final class AlbumBannerListener implements BannerEventListener {
    public final AlbumDetailFragment2 fragment;

    public AlbumBannerListener(AlbumDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        AlbumDetailFragment2 albumDetailFragment = this.fragment;
        SectionAdapter adapter = albumDetailFragment.adapter;
        if (adapter != null) {
            adapter.checkVisibility(albumDetailFragment.recyclerView5, AdManager2.getRefreshTime());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAdFailed(int errorCode) {
        // Nothing changes on a failed load (the row keeps its state).
    }
}
