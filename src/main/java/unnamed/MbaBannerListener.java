package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

/**
 * Listener of the second ("roba") banner of the MBA detail screens (MbaDetailFragment,
 * MbaDetailFragment2): shows the banner once its ad loads, and its caption unless the slot loads
 * lazily; a 1x1 creative is a placeholder, so the caption stays hidden. A failed load hides both.
 * (The banner role of the merged MultiPurposeHandler, kind 4, whose code it carries.)
 */
public final class MbaBannerListener implements BannerEventListener {
    public final UEBannerView bannerView;
    public final View caption;
    public final AdSlotConfig slot;

    public MbaBannerListener(UEBannerView bannerView, View caption, AdSlotConfig slot) {
        this.bannerView = bannerView;
        this.caption = caption;
        this.slot = slot;
    }

    @Override
    public void onAdLoaded() {
        View view = this.caption;
        UEBannerView bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
        // For lazyLoad slots, the caption's visibility is left as it was.
        if (view != null && !this.slot.lazyLoad) {
            view.setVisibility(View.VISIBLE);
            AdSize adSize;
            if (bannerView != null) {
                adSize = bannerView.getAdViewSize();
            } else {
                adSize = null;
            }
            // a 1x1 creative is a placeholder, so the slot stays hidden
            if (adSize != null && adSize.getHeight() == 1 && adSize.getWidth() == 1) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAdFailed(int errorCode) {
        View view = this.caption;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }
}
