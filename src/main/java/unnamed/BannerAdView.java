package unnamed;

/**
 * A view that shows the ad of an AdSlotConfig position (WebBannerView: a static web ad), the
 * app's own form of the library's BannerView. The listener is told when the ad has loaded or failed.
 */
public interface BannerAdView {

    void loadAd(AdSlotConfig adSlotConfig, boolean flag, boolean flag1);

    void destroy();

    boolean isLoaded();

    void setOnBannerViewListener(BannerEventListener eventListener);
}
