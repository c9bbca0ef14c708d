/*
 * Fires a banner's ad-loaded callback once, and only if the banner still matches the load this
 * task was built for. The one-element boolean array is a flag shared by reference, so after the
 * first run any task given the same array returns at once. Before the callback fires, pendingCount
 * and adContainer must equal the captured id and view, and loaded must be true.
 */
package unnamed;

import com.ue.projects.framework.dfplibrary.dfp.views.BannerDFPView;

import java.util.regex.Pattern;

public final class BannerRefreshRunnable implements Runnable {
    public final BannerDFPView banner;
    public final int expectedId;
    public final BannerAdView listener;
    public final boolean[] guard;

    public BannerRefreshRunnable(BannerDFPView view, boolean[] guard, int expectedId, BannerAdView listener) {
        this.banner = view;
        this.guard = guard;
        this.expectedId = expectedId;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Reading the static field makes sure BannerDFPView is initialized
        Pattern pattern = BannerDFPView.SIZE_PATTERN;
        boolean[] guard = this.guard;
        if (guard[0]) {
            return;
        }
        // The flag is set before the checks below, so a run that returns early still uses up the
        // only chance.
        guard[0] = true;
        BannerDFPView them = this.banner;
        int attemptId = this.expectedId;
        if (attemptId != them.pendingCount) {
            return;
        }
        BannerAdView adView = this.listener;
        if (adView != them.adContainer || !them.loaded) {
            return;
        }
        com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener eventListener = them.listener;
        if (eventListener != null) {
            eventListener.onBannerViewAdLoaded();
        }
    }
}
