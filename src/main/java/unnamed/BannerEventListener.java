package unnamed;

import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;

/**
 * Told by a banner view (BannerDFPView, WebBannerView through UEBannerView) when its ad has
 * loaded, or when the load failed, with the ad SDK's error code. It is the ad library's
 * OnBannerViewListener under this app's names, so it can be handed to the library's views.
 */
public interface BannerEventListener extends OnBannerViewListener {

    void onAdLoaded();

    void onAdFailed(int errorCode);

    @Override
    default void onBannerViewAdLoaded() {
        onAdLoaded();
    }

    @Override
    default void onBannerViewAdFailedToLoad(int errorCode) {
        onAdFailed(errorCode);
    }
}
