/*
 * Deferred task that resizes a banner ad view only if the view still holds the expected ad size
 * and has loaded. It then runs the completion callback in either case.
 */
package unnamed;

import com.ue.projects.framework.dfplibrary.dfp.views.BannerDFPView;

public final class BannerDfpUpdateTask implements Runnable {
    public final RangeTreeIndex owner;
    public final AdSize expectedAdSize;
    public final BannerItem adRequest;
    public final int width;
    public final int height;
    public final BannerRefreshRunnable onComplete;

    public BannerDfpUpdateTask(RangeTreeIndex owner, AdSize expectedAdSize, BannerItem adRequest, int width, int height, BannerRefreshRunnable onComplete) {
        this.owner = owner;
        this.expectedAdSize = expectedAdSize;
        this.adRequest = adRequest;
        this.width = width;
        this.height = height;
        this.onComplete = onComplete;
    }


    @Override
    public final void run() {
        BannerDFPView view = (BannerDFPView) this.owner.typeface;
        AdSize current = view.adContainer;
        AdSize expected = this.expectedAdSize;
        // Compares by reference, so a different AdSize instance with equal dimensions counts as
        // stale and the resize is skipped.
        if (expected == current && view.loaded) {
            view.resizeAd(adRequest, expected, width, height, "");
        }
        // Runs after both branches, so completion does not depend on whether the resize was
        // applied.
        onComplete.run();
    }
}
