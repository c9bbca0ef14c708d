/*
 * Loads one interstitial unit for an InterstitialHolder. run logs the request, stores the payload
 * on the holder, asks for a classic page for the url and page type, then sets up the unit with
 * placement, mode and custom segment before fetching content. A null page and any exception are
 * both reported through notifyFailure as onInterstitialLoadFailed with code INIT_ERROR.
 */
package unnamed;

import com.cyratra.android.Taboola;

public final class InterstitialLoadTask implements Runnable {
    public final InterstitialHolder owner;
    public final String mode;
    public final String url;
    public final String pageType;
    public final String customSegment;
    public final String publisher;
    public final String placement;
    public final Object payload;

    public InterstitialLoadTask(InterstitialHolder owner, String publisher, String placement, String mode, String url, String pageType, String customSegment, Object payload) {
        this.owner = owner;
        this.publisher = publisher;
        this.placement = placement;
        this.mode = mode;
        this.url = url;
        this.pageType = pageType;
        this.customSegment = customSegment;
        this.payload = payload;
    }

    @Override
    public final void run() {
        InterstitialHolder owner = this.owner;
        String publisher = this.publisher;
        String placement = this.placement;
        String mode = this.mode;
        String url = this.url;
        String pageType = this.pageType;
        String customSegment = this.customSegment;
        Object payload = this.payload;
        Logger4.log("lre", "Loading interstitial: publisher=" + publisher + ", placement=" + placement + ", mode=" + mode + ", url=" + url + ", pageType=" + pageType + ", customSegment=" + customSegment);
        try {
            owner.payload = payload;
            // Payload and the loading flag are set before the page is requested, so they are
            // already updated on the null and exception paths too.
            owner.loading = false;
            ClassicPage newClassicPage = Taboola.getClassicPage(url, pageType);
            if (newClassicPage == null) {
                owner.notifyFailure("onInterstitialLoadFailed", "INIT_ERROR", "getClassicPage returned null");
                return;
            }
            // The holder keeps the page before setup and fetch, so it can still be reached if
            // either of them throws.
            owner.page = newClassicPage;
            BooleanRef booleanRef = new BooleanRef();
            // A fresh BooleanRef goes to the listener together with the owner for this load only.
            newClassicPage.setupUnit(placement, mode, customSegment, new TaboolaInterstitialListener(booleanRef, owner));
            newClassicPage.fetchContent();
        } catch (Exception e) {
            Logger4.logError("lre", "Error loading interstitial: " + ThrowableUtils.getErrorMessage(e));
            String message = e.getMessage();
            // An exception without a message is reported as "Initialization failed".
            owner.notifyFailure("onInterstitialLoadFailed", "INIT_ERROR", message == null ? "Initialization failed" : message);
        }
    }
}
