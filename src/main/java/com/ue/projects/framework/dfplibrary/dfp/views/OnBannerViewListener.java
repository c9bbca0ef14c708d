package com.ue.projects.framework.dfplibrary.dfp.views;

/**
 * Told when the ad of a banner view has loaded, or has failed to load with the ad SDK's error code.
 */
public interface OnBannerViewListener {

    void onBannerViewAdLoaded();

    void onBannerViewAdFailedToLoad(int errorCode);
}
