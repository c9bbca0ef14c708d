package com.beltara.hoood.adex.banner;

/**
 * Events of a banner ad.
 */
public interface BeltaraAdexAdListener {
    void onAdLoaded();

    void onAdLoadError(String error);

    void onAdClicked();

    void onAdClosed();
}
