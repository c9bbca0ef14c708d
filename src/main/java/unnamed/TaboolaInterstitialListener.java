/*
 * Turns an ad SDK's interstitial callbacks into named events on an InterstitialHolder, logging
 * each one. The BooleanRef lets only the first load outcome, fill or failure, be forwarded; later
 * ones are logged and dropped. The holder's loaded flag goes true on fill and false on failure or
 * presentation.
 */
package unnamed;

public final class TaboolaInterstitialListener extends InterstitialEventListener {
    /**
     * Set true by the first load outcome and never reset in this class.
     */
    public final BooleanRef reported;
    public final InterstitialHolder holder;

    public TaboolaInterstitialListener(BooleanRef booleanRef, InterstitialHolder interstitialHolder) {
        this.reported = booleanRef;
        this.holder = interstitialHolder;
    }

    @Override // unnamed.InterstitialEventListener
    public final void onClicked() {
        Logger3.debug("lre", "onInterstitialClicked — Taboola SDK reported click; forwarding to adapter");
        // Clicks and dismissals are forwarded every time, with no reported check.
        this.holder.dispatchEvent("onInterstitialClicked", new String[0]);
    }

    @Override // unnamed.InterstitialEventListener
    public final void onDismissed() {
        Logger3.debug("lre", "onInterstitialDismissed — Taboola SDK reported dismiss; forwarding to adapter");
        this.holder.dispatchEvent("onInterstitialClosed", new String[0]);
    }

    @Override // unnamed.InterstitialEventListener
    public final void onLoadFailed(String str) {
        // A failure after any load outcome was already reported is only logged.
        if (this.reported.value) {
            Logger3.warn("lre", "Post-load error ignored (load already reported): ".concat(str));
            return;
        }
        this.reported.value = true;
        this.holder.loaded = false;
        Logger3.warn("lre", "interstitialDidFailToLoadAdWithError — Taboola SDK reported failure; forwarding to adapter: ".concat(str));
        // Failure events carry a fixed code plus the SDK's message.
        this.holder.dispatchEvent("onInterstitialLoadFailed", "LOAD_FAILED", str);
    }

    @Override // unnamed.InterstitialEventListener
    public final void onLoaded() {
        if (this.reported.value) {
            Logger3.debug("lre", "Duplicate onInterstitialLoaded ignored");
            return;
        }
        this.reported.value = true;
        this.holder.loaded = true;
        Logger3.debug("lre", "onInterstitialLoaded — Taboola SDK reported fill; forwarding to adapter");
        this.holder.dispatchEvent("onInterstitialLoaded");
    }

    @Override // unnamed.InterstitialEventListener
    public final void onPresented() {
        // Presentation clears loaded, as a failure does.
        this.holder.loaded = false;
        Logger3.debug("lre", "onInterstitialPresented — Taboola SDK reported impression; forwarding to adapter");
        this.holder.dispatchEvent("onInterstitialShown");
    }
}
