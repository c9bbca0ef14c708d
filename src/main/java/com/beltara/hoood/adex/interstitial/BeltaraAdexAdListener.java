package com.beltara.hoood.adex.interstitial;

/**
 * Events of an interstitial ad, from the start of its loading to its closing.
 */
public interface BeltaraAdexAdListener {
    void onAdStartLoading();

    void onAdLoaded();

    void onAdError(String error);

    void onAdDisplayed();

    void onAdClicked();

    void onAdClosed();
}
