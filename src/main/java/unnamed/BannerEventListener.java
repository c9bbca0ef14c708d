package unnamed;

/**
 * Told by a banner view (BannerDFPView, WebBannerView through UEBannerView) when its ad has
 * loaded, or when the load failed, with the ad SDK's error code.
 */
public interface BannerEventListener {

    void onAdLoaded();

    void onAdFailed(int errorCode);
}
