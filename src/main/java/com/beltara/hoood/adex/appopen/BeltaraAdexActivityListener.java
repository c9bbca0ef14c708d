package com.beltara.hoood.adex.appopen;

/**
 * What the app-open ad activity reports back to the ad.
 */
public interface BeltaraAdexActivityListener {
    void onAdDisplayed();

    void onAdClicked();

    void onAdClosed();
}
