package com.beltara.hoood.adex.interstitial;

/**
 * What the full-screen activity of an interstitial reports back to it.
 */
public interface BeltaraInterstitialAdFullScreenListener {
    void onInterstitialAdDisplayed();

    void onInterstitialAdClicked();

    void onInterstitialAdClosed();
}
