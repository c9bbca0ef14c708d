package unnamed;

import android.view.View;

/**
 * Listener of the statistics tab's sticky banner. Once an ad loads, the label shows at once and
 * the close button 5000 ms later; the close button then hides the label, itself and the whole
 * banner container. A failed load lets the next refresh ask for a new ad.
 */
public final class StickyBannerListener implements BannerEventListener {
    public final StatsTabFragment fragment;

    public StickyBannerListener(StatsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        StatsTabFragment statsTabFragment = this.fragment;
        statsTabFragment.stickyHidden = true;
        if (statsTabFragment.closeButton != null) {
            statsTabFragment.adLabel.setVisibility(View.VISIBLE);
            statsTabFragment.closeButton.postDelayed(new DispatchTask10(7, this), 5000);
            statsTabFragment.closeButton.setOnClickListener(new ClickDispatcher6(7, this));
        }
    }

    @Override
    public void onAdFailed(int errorCode) {
        this.fragment.stickyHidden = false;
    }
}
