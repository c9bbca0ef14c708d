package unnamed;

/**
 * Told when the interstitial of a page is shown. Passed to the page-ad requests of AdManager and
 * forwarded by LastShowMediaUpdater.
 */
public interface ShowCallback {

    void onShow();
}
